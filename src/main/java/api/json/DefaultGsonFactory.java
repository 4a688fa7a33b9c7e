/*
 * Builds a configured JSON mapper. Each invoke call creates a new l_2, registers a custom adapter
 * or deserializer for each account, app, widget, model, donut description and question type, plus
 * UserId and Boolean, and returns what a() builds from it. Nothing is cached here, so every call
 * yields a new result, and a caller that wants one shared instance has to keep it. The single
 * INSTANCE is created once in the static initializer.
 */
package api.json;

import account.AccountDto;

import com.vk.dto.common.id.UserId;

import app.apps.dto.AppDto;
import app.apps.dto.AppListDto;

import model.ModelDto;

import app.widget6.FlowState;
import app.widget6.InformerLeftDto;
import app.widget6.InformerRightDto;
import app.widget6.TypeCallsItem;
import app.widget6.WidgetActionDto;
import app.widget6.WidgetDto;
import app.widget6.WidgetItemDto;

import donut.GroupDonutDescription;

import question.Question;

import ss.m_2;

import rs.a_2;

import xb.l_2;

public final class DefaultGsonFactory extends m_2 implements a_2 {

    public static final DefaultGsonFactory INSTANCE;
    public DefaultGsonFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        l_2 gsonBuilder = new l_2();
        gsonBuilder.b(GroupDonutDescription.class, new GroupDonutDescription.DescriptionDeserializer());
        gsonBuilder.b(AccountDto.class, new AccountDto.Adapter());
        gsonBuilder.b(AppDto.class, new AppDto.Adapter());
        gsonBuilder.b(WidgetActionDto.class, new WidgetActionDto.Adapter());
        gsonBuilder.b(FlowState.class, new FlowState.Adapter());
        gsonBuilder.b(ModelDto.class, new ModelDto.Adapter());
        gsonBuilder.b(AppListDto.class, new AppListDto.Adapter());
        gsonBuilder.b(WidgetDto.class, new WidgetDto.Adapter());
        gsonBuilder.b(WidgetItemDto.class, new WidgetItemDto.Adapter());
        gsonBuilder.b(TypeCallsItem.class, new TypeCallsItem.Adapter());
        gsonBuilder.b(InformerLeftDto.class, new InformerLeftDto.Adapter());
        gsonBuilder.b(InformerRightDto.class, new InformerRightDto.Adapter());
        gsonBuilder.b(Question.class, new Question.Adapter());
        // UserId.c_2 gets false here; this flag is the only registration that differs from
        // StrictGsonFactory.
        gsonBuilder.b(UserId.class, new UserId.c_2(false));
        // BooleanAdapter is registered under both Boolean.class and Boolean.TYPE, so boxed and
        // primitive boolean fields both use the 1/0 encoding.
        gsonBuilder.b(Boolean.class, new GsonHolder.BooleanAdapter());
        gsonBuilder.b(Boolean.TYPE, new GsonHolder.BooleanAdapter());
        return gsonBuilder.a();
    }

    static {
        INSTANCE = new DefaultGsonFactory();
    }
}

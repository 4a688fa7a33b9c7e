/*
 * Builds a JSON mapper configured like DefaultGsonFactory. Each invoke call creates a new l_2,
 * registers a custom adapter or deserializer for each account, app, widget, model, donut
 * description and question type, plus UserId and Boolean, and returns what a() builds. No result
 * is cached here. INSTANCE is created once in the static initializer.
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

public final class StrictGsonFactory extends m_2 implements a_2 {

    public static final StrictGsonFactory INSTANCE;
    public StrictGsonFactory() {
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
        // UserId.c_2 gets true here; this flag is the only difference from DefaultGsonFactory's
        // registrations.
        gsonBuilder.b(UserId.class, new UserId.c_2(true));
        // Both the boxed and the primitive boolean types are mapped to BooleanAdapter, so either
        // kind of field reads "1" or "true" as true and is written as 1 or 0.
        gsonBuilder.b(Boolean.class, new GsonHolder.BooleanAdapter());
        gsonBuilder.b(Boolean.TYPE, new GsonHolder.BooleanAdapter());
        return gsonBuilder.a();
    }

    static {
        INSTANCE = new StrictGsonFactory();
    }
}

// Stand-in for the superapp API SDK's donut (paid subscription) answer (recovered name donut.DonutResponse): read
// from the API's JSON by Gson; none of its fields is read.
package donut;

public class DonutResponse {
}

package quarofen.connor.ArcticStatsAPI;

public class UUIDUsedError extends RuntimeException{
    //used when a function tries to use the UUID statistic inadvisably

    public UUIDUsedError(){
        super("Do not set or query UUID as if it were a statistic!");
    }
}

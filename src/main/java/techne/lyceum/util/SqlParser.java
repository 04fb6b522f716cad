/*
 * Uppercases the SQL, then, reading each tag key as a regular expression, replaces every match
 * with that tag's String value.
 */
package techne.lyceum.util;

import java.util.Set;

import techne.data.DataMap;

public class SqlParser {
    
    public static String parseSql(String sql, DataMap tags ){
        
        sql = sql.toUpperCase();
        
        Set<String> chavesTags = tags.keySet();
        
        for(String chaveTag : chavesTags){
              sql = sql.replaceAll(chaveTag, (String) tags.get(chaveTag));
        }
        
        return sql;
    }
}

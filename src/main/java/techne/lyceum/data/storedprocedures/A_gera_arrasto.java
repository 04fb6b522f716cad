/*
 * Calls the database procedure A_GERA_ARRASTO with four string arguments held in a Params bean and
 * writes its one output back into that bean. The caller sets the fields, calls execute with a
 * Repositorio, and then reads p_sqlalterado, which the procedure's result replaces. SQLExceptions
 * leave as TechneApplicationException, and the statement is closed on every path.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_gera_arrasto
{
    /**
     * Only p_sqlalterado is changed by execute; p_aluno, p_sql and p_contexto are sent as they
     * are.
     */
    public static class Params
    {
        private String p_aluno;
        private String p_sql;
        private String p_sqlalterado;
        private String p_contexto;

        public Params()
        {
        }

        public String getP_aluno()
        {
            return p_aluno;
        }

        public void setP_aluno(String p_aluno)
        {
            this.p_aluno = p_aluno;
        }

        public String getP_sql()
        {
            return p_sql;
        }

        public void setP_sql(String p_sql)
        {
            this.p_sql = p_sql;
        }

        public String getP_sqlalterado()
        {
            return p_sqlalterado;
        }

        public void setP_sqlalterado(String p_sqlalterado)
        {
            this.p_sqlalterado = p_sqlalterado;
        }

        public String getP_contexto()
        {
            return p_contexto;
        }

        public void setP_contexto(String p_contexto)
        {
            this.p_contexto = p_contexto;
        }

        /**
         * Prints a dashed header with the class name, then 'name = value' per declared field; a
         * null field prints as 'null', an unreadable one as a space.
         */
        @Override
        public String toString()
        {
            String lineSeparator = System.getProperty("line.separator");
            StringBuffer buffer = new StringBuffer(lineSeparator);
            buffer.append("|---------").append(getClass()).
                    append("---------|").append(lineSeparator);

            getClass().getMethods();
            Field[] fields = getClass().getDeclaredFields();
            if (fields != null && fields.length > 0)
            {
                Field field = null;
                for (int i = 0; i < fields.length; i++)
                {
                    field = fields[i];
                    field.setAccessible(true);
                    buffer.append(field.getName()).append(" = ");
                    try
                    {
                        buffer.append(field.get(this));
                    }
                    catch (Exception e)
                    {
                        buffer.append(" ");
                    }
                    buffer.append(lineSeparator);
                }
            }
            return buffer.toString();
        }

    }

    /**
     * Binds the fields to positions 1 to 4 in declaration order; null strings go to the driver
     * unchanged.
     */
    public static void execute(Repositorio rep, Params pars)
    {
        Validacoes.validarCampoObrigatorio(rep, "Repositório");
        Validacoes.validarCampoObrigatorio(pars, "Params");

        CallableStatement stmt = null;
        try
        {
            stmt = rep.createStoredProcedure("{call A_GERA_ARRASTO(?,?,?,?)}");

            stmt.setString(1, pars.getP_aluno());
            stmt.setString(2, pars.getP_sql());
            stmt.setString(3, pars.getP_sqlalterado());
            // Parameter 3 is in/out: the set value is sent, and the VARCHAR registration, which
            // must precede execute, lets getString(3) read the result.
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.setString(4, pars.getP_contexto());

            stmt.execute();

            // getString returns null when the procedure outputs SQL NULL, so p_sqlalterado can end
            // up null.
            pars.setP_sqlalterado(stmt.getString(3));

            stmt.close();
        }
        catch (SQLException e)
        {
            // Both branches throw the same TechneApplicationException with only the driver
            // message.
            if (e.getErrorCode() > 50000)
            {
                throw new techne.TechneApplicationException(e.getMessage());
            }
            else
            {
                throw new techne.TechneApplicationException(e.getMessage());
            }
        }
        finally
        {
            try
            {
                // stmt is null if createStoredProcedure threw; after a normal run this second
                // close has no effect under JDBC.
                if (stmt != null)
                {
                    stmt.close();
                }
            }
            catch (SQLException e)
            {
                throw new techne.TechneApplicationException(e.getMessage(), e);
            }
        }
    }

}

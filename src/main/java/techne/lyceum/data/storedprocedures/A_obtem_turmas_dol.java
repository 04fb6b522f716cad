/*
 * Calls the database procedure a_OBTEM_TURMAS_DOL with p_num_func and three string inputs from a
 * Params bean, and receives a VARCHAR result in p_sql. The caller fills the bean, runs execute
 * with a Repositorio, then reads p_sql, which the procedure's output replaces. p_num_func is
 * rounded to a whole number before binding, and SQLExceptions become TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_obtem_turmas_dol
{
    /**
     * Fields follow the order of the five positional parameters; only p_sql, the fifth, is changed
     * by execute.
     */
    public static class Params
    {
        private java.math.BigDecimal p_num_func;
        private String p_unidade_padaces;
        private String p_origem_turma;
        private String p_retringe_per_turma;
        /**
         * Sent as parameter 5 and replaced after execute with the VARCHAR output, or null when the
         * procedure returns SQL NULL.
         */
        private String p_sql;

        public Params()
        {
        }

        public java.math.BigDecimal getP_num_func()
        {
            return p_num_func;
        }

        public void setP_num_func(java.math.BigDecimal p_num_func)
        {
            this.p_num_func = p_num_func;
        }

        public String getP_unidade_padaces()
        {
            return p_unidade_padaces;
        }

        public void setP_unidade_padaces(String p_unidade_padaces)
        {
            this.p_unidade_padaces = p_unidade_padaces;
        }

        public String getP_origem_turma()
        {
            return p_origem_turma;
        }

        public void setP_origem_turma(String p_origem_turma)
        {
            this.p_origem_turma = p_origem_turma;
        }

        public String getP_retringe_per_turma()
        {
            return p_retringe_per_turma;
        }

        public void setP_retringe_per_turma(String p_retringe_per_turma)
        {
            this.p_retringe_per_turma = p_retringe_per_turma;
        }

        public String getP_sql()
        {
            return p_sql;
        }

        public void setP_sql(String p_sql)
        {
            this.p_sql = p_sql;
        }

        /**
         * Builds a header with the class name between dashes and one 'name = value' line per
         * declared field; null fields print as 'null', unreadable ones as a space.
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
     * Checks rep and pars through Validacoes, binds the five parameters by index, executes and
     * copies parameter 5 back into pars.
     */
    public static void execute(Repositorio rep, Params pars)
    {
        Validacoes.validarCampoObrigatorio(rep, "Repositório");
        Validacoes.validarCampoObrigatorio(pars, "Params");

        CallableStatement stmt = null;
        try
        {
            stmt = rep.createStoredProcedure("{call a_OBTEM_TURMAS_DOL(?,?,?,?,?)}");

            // setScale(0, HALF_UP): 1234.5 is sent as 1235 and 1234.4 as 1234; a null p_num_func
            // skips rounding and is sent as null.
            stmt.setBigDecimal(1, pars.getP_num_func() == null ? null : pars.getP_num_func().setScale(0, RoundingMode.HALF_UP));
            stmt.setString(2, pars.getP_unidade_padaces());
            stmt.setString(3, pars.getP_origem_turma());
            stmt.setString(4, pars.getP_retringe_per_turma());
            stmt.setString(5, pars.getP_sql());
            // This registration, which must precede execute, turns parameter 5 into in/out so
            // getString(5) can read the result.
            stmt.registerOutParameter(5, Types.VARCHAR);

            stmt.execute();

            pars.setP_sql(stmt.getString(5));

            stmt.close();
        }
        catch (SQLException e)
        {
            // Both branches rethrow only the driver message as TechneApplicationException.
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
                // stmt is null if createStoredProcedure threw; a close failure is rethrown with
                // its SQLException as cause.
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

/*
 * Calls the database procedure a_Matricula_Obrigatoria_Proximo_Periodo for one p_aluno, p_ano and
 * p_semestre, returning a CHAR result in p_return. A caller fills the Params bean, runs execute
 * with a Repositorio, then reads p_return from the same bean. The two numeric inputs are rounded
 * to whole numbers first, and SQLExceptions become TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_matricula_obrigatoria_proximo_periodo
{
    /**
     * p_return is the only in/out field: whatever is set is sent as parameter 4 and then replaced
     * by the procedure's output.
     */
    public static class Params
    {
        private String p_aluno;
        private java.math.BigDecimal p_ano;
        private java.math.BigDecimal p_semestre;
        private String p_return;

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

        public java.math.BigDecimal getP_ano()
        {
            return p_ano;
        }

        public void setP_ano(java.math.BigDecimal p_ano)
        {
            this.p_ano = p_ano;
        }

        public java.math.BigDecimal getP_semestre()
        {
            return p_semestre;
        }

        public void setP_semestre(java.math.BigDecimal p_semestre)
        {
            this.p_semestre = p_semestre;
        }

        public String getP_return()
        {
            return p_return;
        }

        public void setP_return(String p_return)
        {
            this.p_return = p_return;
        }

        /**
         * Lists the class name in a dashed header and one 'name = value' line per declared field,
         * read reflectively; a field whose read throws is shown as a space.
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
     * rep and pars are checked through Validacoes before the statement is created; the bean is
     * then bound by position, executed, and updated.
     */
    public static void execute(Repositorio rep, Params pars)
    {
        Validacoes.validarCampoObrigatorio(rep, "Repositório");
        Validacoes.validarCampoObrigatorio(pars, "Params");

        CallableStatement stmt = null;
        try
        {
            stmt = rep.createStoredProcedure("{call a_Matricula_Obrigatoria_Proximo_Periodo(?,?,?,?)}");

            stmt.setString(1, pars.getP_aluno());
            // HALF_UP to scale 0: a semester of 1.5 is sent as 2 and 2.4 as 2, while a null value
            // skips setScale and is passed as null.
            stmt.setBigDecimal(2, pars.getP_ano() == null ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP));
            stmt.setBigDecimal(3, pars.getP_semestre() == null ? null : pars.getP_semestre().setScale(0, RoundingMode.HALF_UP));
            stmt.setString(4, pars.getP_return());
            // Registered as CHAR before execute so getString(4) can read the procedure's output.
            stmt.registerOutParameter(4, Types.CHAR);

            stmt.execute();

            pars.setP_return(stmt.getString(4));

            stmt.close();
        }
        catch (SQLException e)
        {
            // Either branch wraps only the driver message in a TechneApplicationException.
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
                // Null when createStoredProcedure threw; a repeated close after the try block's
                // close has no effect, and a close failure keeps its SQLException as cause.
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

/*
 * Wraps one call to the database procedure A_GERA_AGENDA_GRUPO_ATIV, whose twelve arguments travel
 * in a mutable Params bean. A caller fills the bean through its setters, passes it with a
 * Repositorio to execute, and afterwards reads p_valido and p_msg from the same bean, because
 * execute copies the procedure's two output values into it. Numeric arguments are rounded to whole
 * numbers before binding, and any SQLException leaves execute as a TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_gera_agenda_grupo_ativ
{
    /**
     * Fields are declared in the same order as the positional parameters they feed. The first ten
     * are only sent, while p_valido (parameter 11, CHAR) and p_msg (parameter 12, VARCHAR) are
     * sent and then overwritten by execute with the procedure's output, which may be null.
     */
    public static class Params
    {
        private java.math.BigDecimal p_ano;
        private java.math.BigDecimal p_semestre;
        private java.math.BigDecimal p_mes;
        private String p_grupo;
        private String p_unidade;
        private String p_unidfis;
        private String p_numfunc;
        private java.math.BigDecimal p_codativ;
        private String p_curso;
        private String p_usuario;
        private String p_valido;
        private String p_msg;

        public Params()
        {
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

        public java.math.BigDecimal getP_mes()
        {
            return p_mes;
        }

        public void setP_mes(java.math.BigDecimal p_mes)
        {
            this.p_mes = p_mes;
        }

        public String getP_grupo()
        {
            return p_grupo;
        }

        public void setP_grupo(String p_grupo)
        {
            this.p_grupo = p_grupo;
        }

        public String getP_unidade()
        {
            return p_unidade;
        }

        public void setP_unidade(String p_unidade)
        {
            this.p_unidade = p_unidade;
        }

        public String getP_unidfis()
        {
            return p_unidfis;
        }

        public void setP_unidfis(String p_unidfis)
        {
            this.p_unidfis = p_unidfis;
        }

        public String getP_numfunc()
        {
            return p_numfunc;
        }

        public void setP_numfunc(String p_numfunc)
        {
            this.p_numfunc = p_numfunc;
        }

        public java.math.BigDecimal getP_codativ()
        {
            return p_codativ;
        }

        public void setP_codativ(java.math.BigDecimal p_codativ)
        {
            this.p_codativ = p_codativ;
        }

        public String getP_curso()
        {
            return p_curso;
        }

        public void setP_curso(String p_curso)
        {
            this.p_curso = p_curso;
        }

        public String getP_usuario()
        {
            return p_usuario;
        }

        public void setP_usuario(String p_usuario)
        {
            this.p_usuario = p_usuario;
        }

        public String getP_valido()
        {
            return p_valido;
        }

        public void setP_valido(String p_valido)
        {
            this.p_valido = p_valido;
        }

        public String getP_msg()
        {
            return p_msg;
        }

        public void setP_msg(String p_msg)
        {
            this.p_msg = p_msg;
        }

        /**
         * Builds a multi-line dump: a leading line separator, a header with the class name between
         * dashes, then one 'name = value' line per declared field, read by reflection. With only
         * p_ano set to 2024, the first field lines read 'p_ano = 2024' and 'p_semestre = null'.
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
                    // setAccessible lets field.get read the private fields; if reading still
                    // throws, a single space is written for the value and the loop goes on.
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
     * Checks rep and pars through Validacoes before any statement exists, then binds all twelve
     * parameters by position, executes, and copies parameters 11 and 12 back into pars. Null
     * fields are handed to the driver unchanged.
     */
    public static void execute(Repositorio rep, Params pars)
    {
        Validacoes.validarCampoObrigatorio(rep, "Repositório");
        Validacoes.validarCampoObrigatorio(pars, "Params");

        CallableStatement stmt = null;
        try
        {
            // The twelve placeholders are filled by index 1 to 12 below, so adding or moving a
            // field means changing this string and every index together.
            stmt = rep.createStoredProcedure("{call A_GERA_AGENDA_GRUPO_ATIV(?,?,?,?,?,?,?,?,?,?,?,?)}");

            // setScale(0, HALF_UP) rounds halves away from zero: 2023.5 becomes 2024, 1.49 becomes
            // 1 and -0.5 becomes -1; the null check keeps setScale from being called on a missing
            // value.
            stmt.setBigDecimal(1, pars.getP_ano() == null ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP));
            stmt.setBigDecimal(2, pars.getP_semestre() == null ? null : pars.getP_semestre().setScale(0, RoundingMode.HALF_UP));
            stmt.setBigDecimal(3, pars.getP_mes() == null ? null : pars.getP_mes().setScale(0, RoundingMode.HALF_UP));
            stmt.setString(4, pars.getP_grupo());
            stmt.setString(5, pars.getP_unidade());
            stmt.setString(6, pars.getP_unidfis());
            stmt.setString(7, pars.getP_numfunc());
            stmt.setBigDecimal(8, pars.getP_codativ() == null ? null : pars.getP_codativ().setScale(0, RoundingMode.HALF_UP));
            stmt.setString(9, pars.getP_curso());
            stmt.setString(10, pars.getP_usuario());
            stmt.setString(11, pars.getP_valido());
            // Registering after setString makes parameter 11 both input and output; the
            // registration has to happen before execute for getString(11) to return the result.
            stmt.registerOutParameter(11, Types.CHAR);
            stmt.setString(12, pars.getP_msg());
            stmt.registerOutParameter(12, Types.VARCHAR);

            stmt.execute();

            pars.setP_valido(stmt.getString(11));
            pars.setP_msg(stmt.getString(12));

            // The finally block closes again; closing an already closed JDBC statement has no
            // effect, and that close also covers paths where an exception skipped this line.
            stmt.close();
        }
        catch (SQLException e)
        {
            // Error codes above 50000 and all others take the same path: each becomes a
            // TechneApplicationException carrying only the driver message, not the SQLException
            // itself.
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
                // stmt is still null when createStoredProcedure threw. A close failure is rethrown
                // with the SQLException as cause, and it replaces any exception already leaving
                // the catch block.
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

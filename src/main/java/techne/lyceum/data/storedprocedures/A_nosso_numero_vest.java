/*
 * Calls the database procedure a_Nosso_Numero_Vest with seven input fields from a Params bean and
 * receives a NUMERIC result in p_nosso_numero. The caller sets the bean, passes it with a
 * Repositorio to execute, and reads p_nosso_numero afterwards. p_banco and the input value of
 * p_nosso_numero are rounded to scale 0 before binding, while the returned value is stored without
 * rounding. SQLExceptions leave as TechneApplicationException and the statement is closed on every
 * path.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_nosso_numero_vest
{
    /**
     * Fields run in the order of the eight positional parameters; p_nosso_numero, the last, is the
     * only one execute overwrites.
     */
    public static class Params
    {
        private String p_concurso;
        private String p_candidato;
        /**
         * Bound as parameter 3 after HALF_UP rounding to a whole number.
         */
        private java.math.BigDecimal p_banco;
        private String p_agencia;
        private String p_conta;
        private String p_convenio;
        private String p_carteira;
        /**
         * Parameter 8, in/out NUMERIC; after execute it holds the procedure's value, null if the
         * procedure returned SQL NULL.
         */
        private java.math.BigDecimal p_nosso_numero;

        public Params()
        {
        }

        public String getP_concurso()
        {
            return p_concurso;
        }

        public void setP_concurso(String p_concurso)
        {
            this.p_concurso = p_concurso;
        }

        public String getP_candidato()
        {
            return p_candidato;
        }

        public void setP_candidato(String p_candidato)
        {
            this.p_candidato = p_candidato;
        }

        public java.math.BigDecimal getP_banco()
        {
            return p_banco;
        }

        public void setP_banco(java.math.BigDecimal p_banco)
        {
            this.p_banco = p_banco;
        }

        public String getP_agencia()
        {
            return p_agencia;
        }

        public void setP_agencia(String p_agencia)
        {
            this.p_agencia = p_agencia;
        }

        public String getP_conta()
        {
            return p_conta;
        }

        public void setP_conta(String p_conta)
        {
            this.p_conta = p_conta;
        }

        public String getP_convenio()
        {
            return p_convenio;
        }

        public void setP_convenio(String p_convenio)
        {
            this.p_convenio = p_convenio;
        }

        public String getP_carteira()
        {
            return p_carteira;
        }

        public void setP_carteira(String p_carteira)
        {
            this.p_carteira = p_carteira;
        }

        public java.math.BigDecimal getP_nosso_numero()
        {
            return p_nosso_numero;
        }

        public void setP_nosso_numero(java.math.BigDecimal p_nosso_numero)
        {
            this.p_nosso_numero = p_nosso_numero;
        }

        /**
         * Writes a dashed header with the class name, then 'name = value' per declared field;
         * setAccessible lets the private fields be read, and a read that throws prints a space.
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
     * Validates rep and pars through Validacoes first, then binds eight parameters by position,
     * executes and copies parameter 8 back.
     */
    public static void execute(Repositorio rep, Params pars)
    {
        Validacoes.validarCampoObrigatorio(rep, "Repositório");
        Validacoes.validarCampoObrigatorio(pars, "Params");

        CallableStatement stmt = null;
        try
        {
            stmt = rep.createStoredProcedure("{call a_Nosso_Numero_Vest(?,?,?,?,?,?,?,?)}");

            stmt.setString(1, pars.getP_concurso());
            stmt.setString(2, pars.getP_candidato());
            // HALF_UP at scale 0 rounds halves away from zero, so 1.5 becomes 2 and 0.49 becomes
            // 0; a null p_banco is passed as null.
            stmt.setBigDecimal(3, pars.getP_banco() == null ? null : pars.getP_banco().setScale(0, RoundingMode.HALF_UP));
            stmt.setString(4, pars.getP_agencia());
            stmt.setString(5, pars.getP_conta());
            stmt.setString(6, pars.getP_convenio());
            stmt.setString(7, pars.getP_carteira());
            stmt.setBigDecimal(8, pars.getP_nosso_numero() == null ? null : pars.getP_nosso_numero().setScale(0, RoundingMode.HALF_UP));
            // Registering NUMERIC after setBigDecimal makes parameter 8 in/out; it must be done
            // before execute for getBigDecimal(8) to read the result.
            stmt.registerOutParameter(8, Types.NUMERIC);

            stmt.execute();

            // No setScale on the way back, so the stored scale is whatever the driver reports.
            pars.setP_nosso_numero(stmt.getBigDecimal(8));

            stmt.close();
        }
        catch (SQLException e)
        {
            // Both branches turn the SQLException into a TechneApplicationException with only its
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
                // stmt is null if createStoredProcedure threw; after a normal run this close
                // repeats the earlier one, a no-op under JDBC.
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

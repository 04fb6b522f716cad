/*
 * Runs S_VALIDA_AOL_SOLICITACAO_SERVICO with seventeen positional values and returns the
 * procedure's text output in p_msg. execute binds the fields in declaration order, rounding p_qtd
 * to a whole number, and registers position 17 as in-out VARCHAR. After execution it copies that
 * output into p_msg. No Remerros or Geterros step is involved: p_msg is the only value read back,
 * and the only failures raised are SQLExceptions, rethrown as TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class S_valida_aol_solicitacao_servico {

    /**
     * Seventeen fields in the same order as the seventeen placeholders. All of them start null,
     * and p_msg is the only one execute overwrites.
     */
    public static class Params {
        
        private String p_aluno;

        private String p_servico;

        private String p_pessoalogada;

        private String p_esenhamestre;

        /**
         * Bound at position 5 after rounding to scale 0. The field itself keeps its original
         * scale, because setScale returns a new BigDecimal.
         */
        private java.math.BigDecimal p_qtd;

        private String p_observacao;

        /**
         * p_param1 through p_param10 go to positions 7 to 16, so p_paramN lands at position N + 6;
         * for example, p_param4 goes to position 10.
         */
        private String p_param1;

        private String p_param2;

        private String p_param3;

        private String p_param4;

        private String p_param5;

        private String p_param6;

        private String p_param7;

        private String p_param8;

        private String p_param9;

        private String p_param10;

        /**
         * In-out at position 17: the caller's value is sent, and after a successful call the field
         * holds the procedure's output.
         */
        private String p_msg;

        /**
         * Every field starts null, so any value the caller skips reaches its setter as null.
         */
        public Params() {
            this.p_aluno = null;
            this.p_servico = null;
            this.p_pessoalogada = null;
            this.p_esenhamestre = null;
            this.p_qtd = null;
            this.p_observacao = null;
            this.p_param1 = null;
            this.p_param2 = null;
            this.p_param3 = null;
            this.p_param4 = null;
            this.p_param5 = null;
            this.p_param6 = null;
            this.p_param7 = null;
            this.p_param8 = null;
            this.p_param9 = null;
            this.p_param10 = null;
            this.p_msg = null;
        }

        public String getP_aluno() {
            return this.p_aluno;
        }

        public void setP_aluno(String p_aluno) {
            this.p_aluno = p_aluno;
        }

        public String getP_servico() {
            return this.p_servico;
        }

        public void setP_servico(String p_servico) {
            this.p_servico = p_servico;
        }

        public String getP_pessoalogada() {
            return this.p_pessoalogada;
        }

        public void setP_pessoalogada(String p_pessoalogada) {
            this.p_pessoalogada = p_pessoalogada;
        }

        public String getP_esenhamestre() {
            return this.p_esenhamestre;
        }

        public void setP_esenhamestre(String p_esenhamestre) {
            this.p_esenhamestre = p_esenhamestre;
        }

        public java.math.BigDecimal getP_qtd() {
            return this.p_qtd;
        }

        public void setP_qtd(java.math.BigDecimal p_qtd) {
            this.p_qtd = p_qtd;
        }

        public String getP_observacao() {
            return this.p_observacao;
        }

        public void setP_observacao(String p_observacao) {
            this.p_observacao = p_observacao;
        }

        /**
        * @return p_param1 - String
        */
        public String getP_param1() {
            return this.p_param1;
        }

        /**
        * @param p_param1 - String
        */
        public void setP_param1(String p_param1) {
            this.p_param1 = p_param1;
        }

        /**
        * @return p_param2 - String
        */
        public String getP_param2() {
            return this.p_param2;
        }

        /**
        * @param p_param2 - String
        */
        public void setP_param2(String p_param2) {
            this.p_param2 = p_param2;
        }

        /**
        * @return p_param3 - String
        */
        public String getP_param3() {
            return this.p_param3;
        }

        /**
        * @param p_param3 - String
        */
        public void setP_param3(String p_param3) {
            this.p_param3 = p_param3;
        }

        /**
        * @return p_param4 - String
        */
        public String getP_param4() {
            return this.p_param4;
        }

        /**
        * @param p_param4 - String
        */
        public void setP_param4(String p_param4) {
            this.p_param4 = p_param4;
        }

        /**
        * @return p_param5 - String
        */
        public String getP_param5() {
            return this.p_param5;
        }

        /**
        * @param p_param5 - String
        */
        public void setP_param5(String p_param5) {
            this.p_param5 = p_param5;
        }

        /**
        * @return p_param6 - String
        */
        public String getP_param6() {
            return this.p_param6;
        }

        /**
        * @param p_param6 - String
        */
        public void setP_param6(String p_param6) {
            this.p_param6 = p_param6;
        }

        /**
        * @return p_param7 - String
        */
        public String getP_param7() {
            return this.p_param7;
        }

        /**
        * @param p_param7 - String
        */
        public void setP_param7(String p_param7) {
            this.p_param7 = p_param7;
        }

        /**
        * @return p_param8 - String
        */
        public String getP_param8() {
            return this.p_param8;
        }

        /**
        * @param p_param8 - String
        */
        public void setP_param8(String p_param8) {
            this.p_param8 = p_param8;
        }

        /**
        * @return p_param9 - String
        */
        public String getP_param9() {
            return this.p_param9;
        }

        /**
        * @param p_param9 - String
        */
        public void setP_param9(String p_param9) {
            this.p_param9 = p_param9;
        }

        /**
        * @return p_param10 - String
        */
        public String getP_param10() {
            return this.p_param10;
        }

        /**
        * @param p_param10 - String
        */
        public void setP_param10(String p_param10) {
            this.p_param10 = p_param10;
        }

        public String getP_msg() {
            return this.p_msg;
        }

        public void setP_msg(String p_msg) {
            this.p_msg = p_msg;
        }

        /**
         * Reflective dump: a leading line break, a banner with the runtime class, then one "name =
         * value" line for each of the seventeen declared fields. An unset p_param9, for example,
         * prints as "p_param9 = null".
         */
        public String toString() {
            String lineSeparator = System.getProperty("line.separator");
            StringBuffer buffer = new StringBuffer(lineSeparator);
            buffer.append("|---------");
            buffer.append(this.getClass());
            buffer.append("---------|");
            buffer.append(lineSeparator);
            this.getClass().getMethods();
            java.lang.reflect.Field[] fields = this.getClass().getDeclaredFields();
            if (fields != null && fields.length > 0) {
                java.lang.reflect.Field field = null;
                for (int line = 0; line < fields.length; line++) {
                    field = fields[line];
                    // setAccessible makes the private fields readable. A read that still fails
                    // writes a single space instead of ending the dump.
                    field.setAccessible(true);
                    buffer.append(field.getName());
                    buffer.append(" = ");
                    try {
                        buffer.append(field.get(this));
                    } catch (Exception exception) {
                        buffer.append(" ");
                    }
                    buffer.append(lineSeparator);
                }
            }
            return buffer.toString();
        }
    }

    /**
     * Este método é responsável por executar a procedure.
     * @param rep - Objeto Repositorio
     * @param pars - Objeto S_valida_aol_solicitacao_servico.Params que contém os parâmetros necessários
     */
    public static void execute(Repositorio rep, S_valida_aol_solicitacao_servico.Params pars) {
        Validacoes.validarCampoObrigatorio(rep, "Repositório");
        Validacoes.validarCampoObrigatorio(pars, "Params");
        CallableStatement stmt = null;
        try {
            // Criando parametros para a procedure
            stmt = rep.createStoredProcedure("{call S_VALIDA_AOL_SOLICITACAO_SERVICO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
            stmt.setString(1, pars.p_aluno);
            stmt.setString(2, pars.p_servico);
            stmt.setString(3, pars.p_pessoalogada);
            stmt.setString(4, pars.p_esenhamestre);
            // HALF_UP with scale 0 rounds 3.5 to 4, 0.49 to 0 and -1.5 to -2. A null p_qtd is
            // passed on as null without calling setScale.
            stmt.setBigDecimal(5, ((pars.p_qtd == null) ? null : pars.p_qtd.setScale(0, RoundingMode.HALF_UP)));
            stmt.setString(6, pars.p_observacao);
            // These ten calls follow the N + 6 mapping; keeping them in order keeps each p_paramN
            // at its procedure argument.
            stmt.setString(7, pars.p_param1);
            stmt.setString(8, pars.p_param2);
            stmt.setString(9, pars.p_param3);
            stmt.setString(10, pars.p_param4);
            stmt.setString(11, pars.p_param5);
            stmt.setString(12, pars.p_param6);
            stmt.setString(13, pars.p_param7);
            stmt.setString(14, pars.p_param8);
            stmt.setString(15, pars.p_param9);
            stmt.setString(16, pars.p_param10);
            stmt.setString(17, pars.p_msg);
            // Registering position 17 after setting it makes p_msg in-out, typed VARCHAR.
            stmt.registerOutParameter(17, Types.VARCHAR);

            // Executando a procedure
            stmt.execute();
            // p_msg changes only after execute returns normally. If execute throws, it still holds
            // the caller's input.
            pars.setP_msg(stmt.getString(17));
            stmt.close();                       

        } catch (SQLException exception) {
            // Any SQLException is rethrown as TechneApplicationException carrying only its
            // message.
            if (exception.getErrorCode() > 50000) {
                throw new TechneApplicationException(exception.getMessage());
            }
            throw new TechneApplicationException(exception.getMessage());
        } finally {
            // This close also covers the paths where an exception skipped the earlier close. On an
            // already closed statement, JDBC defines close as having no effect.
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException exception) {
                    // Thrown from finally, this wrapped failure replaces any exception already
                    // propagating from the try block.
                    throw new TechneApplicationException(exception.getMessage(), exception);
                }
            }
        }
    }

}

/*
 * Calls the database stored procedure PAGAMENTO_COBRANCA_RESP and hands its result back to the
 * caller. Params is a mutable bean with one private field per procedure argument, 35 in all, and
 * toString dumps every field by reflection. execute checks its inputs and binds each field by
 * position, rounding numbers to a fixed scale and turning dates into timestamps. It then runs the
 * call and copies the single in/out value, p_lanc_cred, back into the same Params. Afterwards it
 * asks Geterros for a pending error text and raises it as a TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Date;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Has only static members, so callers never create an instance; the Params object passed in is the
 * only state a call touches.
 */
public class Pagamento_cobranca_resp {
    
    
    /**
     * Serves as both input and result: execute reads every getter and then overwrites p_lanc_cred,
     * so the caller should keep this instance and read that field after the call returns.
     */
    public static class Params {

        private String p_sessao_id;
        private String p_resp;
        private java.math.BigDecimal p_cobranca; //0
        private java.math.BigDecimal p_valor_pagamento; //6
        private java.math.BigDecimal p_boleto; //0
        private Date p_data_pagamento;
        private String p_tipo_pagamento;
        private String p_tipo_cred;
        private String p_descricao_pagamento;
        private String p_valido_apos_comp;
        private String p_autenticacao;
        private String p_usuario_desconto_conc;
        private java.math.BigDecimal p_valor_desconto_concedido; //6
        private String p_descricao_concedido;
        private String p_tipo_desconto_concedido;
        private String p_calcula_encargos_desc;
        private String p_efetiva_pagamento;
        private java.math.BigDecimal p_banco_cob; //0
        private String p_agencia_cob;
        /**
         * Also sent as an input at position 20, rounded to scale 0, before execute replaces it
         * with what the procedure hands back.
         */
        private java.math.BigDecimal p_lanc_cred; //0 OUT
        private String p_sugerir_valor_pagamento;
        private java.math.BigDecimal p_bco_deb; //0
        private String p_ag_deb;
        private String p_conta_deb;
        private String p_dv_conta_deb;
        private java.math.BigDecimal p_lote; //0
        private Date p_dt_deposito;
        private String p_banco_cheque;
        private String p_agencia_cheque;
        private String p_conta_cheque;
        private String p_serie_cheque;
        private String p_num_cheque;
        private java.math.BigDecimal p_banco_deposito; //0
        private String p_agencia_deposito;
        private String p_conta_banco_deposito;
        
        public String getP_sessao_id() {
            return p_sessao_id;
        }

        public void setP_sessao_id(String p_sessao_id) {
            this.p_sessao_id = p_sessao_id;
        }

        public String getP_resp() {
            return p_resp;
        }

        public void setP_resp(String p_resp) {
            this.p_resp = p_resp;
        }

        public java.math.BigDecimal getP_cobranca() {
            return p_cobranca;
        }

        public void setP_cobranca(java.math.BigDecimal p_cobranca) {
            this.p_cobranca = p_cobranca;
        }

        public java.math.BigDecimal getP_valor_pagamento() {
            return p_valor_pagamento;
        }

        public void setP_valor_pagamento(java.math.BigDecimal p_valor_pagamento) {
            this.p_valor_pagamento = p_valor_pagamento;
        }

        public java.math.BigDecimal getP_boleto() {
            return p_boleto;
        }

        public void setP_boleto(java.math.BigDecimal p_boleto) {
            this.p_boleto = p_boleto;
        }

        public Date getP_data_pagamento() {
            return p_data_pagamento;
        }

        public void setP_data_pagamento(Date p_data_pagamento) {
            this.p_data_pagamento = p_data_pagamento;
        }

        public String getP_tipo_pagamento() {
            return p_tipo_pagamento;
        }

        public void setP_tipo_pagamento(String p_tipo_pagamento) {
            this.p_tipo_pagamento = p_tipo_pagamento;
        }

        public String getP_tipo_cred() {
            return p_tipo_cred;
        }

        public void setP_tipo_cred(String p_tipo_cred) {
            this.p_tipo_cred = p_tipo_cred;
        }

        public String getP_descricao_pagamento() {
            return p_descricao_pagamento;
        }

        public void setP_descricao_pagamento(String p_descricao_pagamento) {
            this.p_descricao_pagamento = p_descricao_pagamento;
        }

        public String getP_valido_apos_comp() {
            return p_valido_apos_comp;
        }

        public void setP_valido_apos_comp(String p_valido_apos_comp) {
            this.p_valido_apos_comp = p_valido_apos_comp;
        }

        public String getP_autenticacao() {
            return p_autenticacao;
        }

        public void setP_autenticacao(String p_autenticacao) {
            this.p_autenticacao = p_autenticacao;
        }

        public String getP_usuario_desconto_conc() {
            return p_usuario_desconto_conc;
        }

        public void setP_usuario_desconto_conc(String p_usuario_desconto_conc) {
            this.p_usuario_desconto_conc = p_usuario_desconto_conc;
        }

        public java.math.BigDecimal getP_valor_desconto_concedido() {
            return p_valor_desconto_concedido;
        }

        public void setP_valor_desconto_concedido(java.math.BigDecimal p_valor_desconto_concedido) {
            this.p_valor_desconto_concedido = p_valor_desconto_concedido;
        }

        public String getP_descricao_concedido() {
            return p_descricao_concedido;
        }

        public void setP_descricao_concedido(String p_descricao_concedido) {
            this.p_descricao_concedido = p_descricao_concedido;
        }

        public String getP_tipo_desconto_concedido() {
            return p_tipo_desconto_concedido;
        }

        public void setP_tipo_desconto_concedido(String p_tipo_desconto_concedido) {
            this.p_tipo_desconto_concedido = p_tipo_desconto_concedido;
        }

        public String getP_calcula_encargos_desc() {
            return p_calcula_encargos_desc;
        }

        public void setP_calcula_encargos_desc(String p_calcula_encargos_desc) {
            this.p_calcula_encargos_desc = p_calcula_encargos_desc;
        }

        public String getP_efetiva_pagamento() {
            return p_efetiva_pagamento;
        }

        public void setP_efetiva_pagamento(String p_efetiva_pagamento) {
            this.p_efetiva_pagamento = p_efetiva_pagamento;
        }

        public java.math.BigDecimal getP_banco_cob() {
            return p_banco_cob;
        }

        public void setP_banco_cob(java.math.BigDecimal p_banco_cob) {
            this.p_banco_cob = p_banco_cob;
        }

        public String getP_agencia_cob() {
            return p_agencia_cob;
        }

        public void setP_agencia_cob(String p_agencia_cob) {
            this.p_agencia_cob = p_agencia_cob;
        }

        public java.math.BigDecimal getP_lanc_cred() {
            return p_lanc_cred;
        }

        public void setP_lanc_cred(java.math.BigDecimal p_lanc_cred) {
            this.p_lanc_cred = p_lanc_cred;
        }

        public String getP_sugerir_valor_pagamento() {
            return p_sugerir_valor_pagamento;
        }

        public void setP_sugerir_valor_pagamento(String p_sugerir_valor_pagamento) {
            this.p_sugerir_valor_pagamento = p_sugerir_valor_pagamento;
        }

        public java.math.BigDecimal getP_bco_deb() {
            return p_bco_deb;
        }

        public void setP_bco_deb(java.math.BigDecimal p_bco_deb) {
            this.p_bco_deb = p_bco_deb;
        }

        public String getP_ag_deb() {
            return p_ag_deb;
        }

        public void setP_ag_deb(String p_ag_deb) {
            this.p_ag_deb = p_ag_deb;
        }

        public String getP_conta_deb() {
            return p_conta_deb;
        }

        public void setP_conta_deb(String p_conta_deb) {
            this.p_conta_deb = p_conta_deb;
        }

        public String getP_dv_conta_deb() {
            return p_dv_conta_deb;
        }

        public void setP_dv_conta_deb(String p_dv_conta_deb) {
            this.p_dv_conta_deb = p_dv_conta_deb;
        }

        public java.math.BigDecimal getP_lote() {
            return p_lote;
        }

        public void setP_lote(java.math.BigDecimal p_lote) {
            this.p_lote = p_lote;
        }

        public Date getP_dt_deposito() {
            return p_dt_deposito;
        }

        public void setP_dt_deposito(Date p_dt_deposito) {
            this.p_dt_deposito = p_dt_deposito;
        }

        public String getP_banco_cheque() {
            return p_banco_cheque;
        }

        public void setP_banco_cheque(String p_banco_cheque) {
            this.p_banco_cheque = p_banco_cheque;
        }

        public String getP_agencia_cheque() {
            return p_agencia_cheque;
        }

        public void setP_agencia_cheque(String p_agencia_cheque) {
            this.p_agencia_cheque = p_agencia_cheque;
        }

        public String getP_conta_cheque() {
            return p_conta_cheque;
        }

        public void setP_conta_cheque(String p_conta_cheque) {
            this.p_conta_cheque = p_conta_cheque;
        }

        public String getP_serie_cheque() {
            return p_serie_cheque;
        }

        public void setP_serie_cheque(String p_serie_cheque) {
            this.p_serie_cheque = p_serie_cheque;
        }

        public String getP_num_cheque() {
            return p_num_cheque;
        }

        public void setP_num_cheque(String p_num_cheque) {
            this.p_num_cheque = p_num_cheque;
        }

        public java.math.BigDecimal getP_banco_deposito() {
            return p_banco_deposito;
        }

        public void setP_banco_deposito(java.math.BigDecimal p_banco_deposito) {
            this.p_banco_deposito = p_banco_deposito;
        }

        public String getP_agencia_deposito() {
            return p_agencia_deposito;
        }

        public void setP_agencia_deposito(String p_agencia_deposito) {
            this.p_agencia_deposito = p_agencia_deposito;
        }

        public String getP_conta_banco_deposito() {
            return p_conta_banco_deposito;
        }

        public void setP_conta_banco_deposito(String p_conta_banco_deposito) {
            this.p_conta_banco_deposito = p_conta_banco_deposito;
        }
        
         /**
          * Builds a multi-line dump of every field as "name = value" under a header with the
          * runtime class. It is meant for logging and does not affect the procedure call.
          */
         @Override
        public String toString() {
            // Uses the platform line separator, so the dump breaks lines as the host system does.
            String lineSeparator = System.getProperty("line.separator");
            // Starts the buffer with a separator so the header begins on a fresh line when the
            // dump is appended to other text.
            StringBuffer buffer = new StringBuffer(lineSeparator);
            buffer.append("|---------");
            buffer.append(this.getClass());
            buffer.append("---------|");
            buffer.append(lineSeparator);

            // Recuperando a lista de metodos da classe
            this.getClass().getMethods();

            // Recuperando informacoes dos atributos
            Field[] listFields = this.getClass().getDeclaredFields();
            // getDeclaredFields returns only the fields declared in the runtime class, not
            // inherited ones, so for Params this walks the 35 argument fields.
            if (listFields != null && listFields.length > 0) {
                Field field = null;
                for (int i = 0; i < listFields.length; i++) {
                    field = listFields[i];
                    // The fields are private, so without this step field.get would throw
                    // IllegalAccessException and each value would print as a blank.
                    field.setAccessible(true);
                    buffer.append(field.getName());
                    buffer.append(" = ");
                    try {
                        // A null value is written as the text "null" by
                        // StringBuffer.append(Object), so unset arguments stay visible in the
                        // dump.
                        buffer.append(field.get(this));
                    } catch (Exception e) {
                        // Any read failure writes a single space instead, so one unreadable field
                        // does not abort the whole dump.
                        buffer.append(" ");
                    }
                    buffer.append(lineSeparator);
                }
            }

            return buffer.toString();
        }
    }
    
    /**
     * Executar procedure
     *
     * @param rep repositorio
     * @param pars parametros da procedure
     * @throws TechneApplicationException
     */
    public static void execute(Repositorio rep, Params pars) {

        // Both checks run before the try block, so if either throws, no statement has been opened.
        Validacoes.validarCampoObrigatorio(rep, "Repositório");
        Validacoes.validarCampoObrigatorio(pars, "Params");
        
        // Starts as null so the finally block can tell whether createStoredProcedure ever returned
        // a statement.
        CallableStatement stmt = null;
        try {

            // The 35 placeholders are bound strictly by position, matching setter indexes 1 to 35
            // below. Inserting an argument means renumbering every later index, including the
            // out-parameter read at 20.
            stmt = rep.createStoredProcedure("{call PAGAMENTO_COBRANCA_RESP(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");

            stmt.setString(1, pars.getP_sessao_id());
            stmt.setString(2, pars.getP_resp());
            // Integer-like arguments go through setScale(0, HALF_UP). For example, 41.5 becomes
            // 42, 41.4 becomes 41 and -2.5 becomes -3, while null is passed as SQL null.
            stmt.setBigDecimal(3, pars.getP_cobranca() == null ? null : pars.getP_cobranca().setScale(0, RoundingMode.HALF_UP));
            // Amounts are rounded to six decimal places. For example, 12.3456789 becomes 12.345679
            // and 7 becomes 7.000000, so the procedure always receives scale 6.
            stmt.setBigDecimal(4, pars.getP_valor_pagamento() == null ? null : pars.getP_valor_pagamento().setScale(6, RoundingMode.HALF_UP));
            stmt.setBigDecimal(5, pars.getP_boleto() == null ? null : pars.getP_boleto().setScale(0, RoundingMode.HALF_UP));
            // A java.util.Date is converted to a Timestamp from its millisecond value, so the time
            // of day is kept, which setDate would drop.
            stmt.setTimestamp(6, pars.getP_data_pagamento() == null ? null : new java.sql.Timestamp(pars.getP_data_pagamento().getTime()));
            stmt.setString(7, pars.getP_tipo_pagamento());
            stmt.setString(8, pars.getP_tipo_cred());
            stmt.setString(9, pars.getP_descricao_pagamento());
            stmt.setString(10, pars.getP_valido_apos_comp());
            stmt.setString(11, pars.getP_autenticacao());
            stmt.setString(12, pars.getP_usuario_desconto_conc());
            // The discount amount uses the same scale-6 rounding as the payment amount at position
            // 4.
            stmt.setBigDecimal(13, pars.getP_valor_desconto_concedido() == null ? null : pars.getP_valor_desconto_concedido().setScale(6, RoundingMode.HALF_UP));
            stmt.setString(14, pars.getP_descricao_concedido());
            stmt.setString(15, pars.getP_tipo_desconto_concedido());
            stmt.setString(16, pars.getP_calcula_encargos_desc());
            stmt.setString(17, pars.getP_efetiva_pagamento());
            stmt.setBigDecimal(18, pars.getP_banco_cob() == null ? null : pars.getP_banco_cob().setScale(0, RoundingMode.HALF_UP));
            stmt.setString(19, pars.getP_agencia_cob());
            // Position 20 is in/out: it gets an input value here and is also registered as NUMERIC
            // output. The procedure's value can only be read back because of that registration.
            stmt.setBigDecimal(20, pars.getP_lanc_cred() == null ? null : pars.getP_lanc_cred().setScale(0, RoundingMode.HALF_UP));
            stmt.registerOutParameter(20, Types.NUMERIC);
            stmt.setString(21, pars.getP_sugerir_valor_pagamento());
            stmt.setBigDecimal(22, pars.getP_bco_deb() == null ? null : pars.getP_bco_deb().setScale(0, RoundingMode.HALF_UP));
            stmt.setString(23, pars.getP_ag_deb());
            stmt.setString(24, pars.getP_conta_deb());
            stmt.setString(25, pars.getP_dv_conta_deb());
            // The batch number is also rounded to scale 0, so a fractional value such as 3.5 is
            // sent as 4.
            stmt.setBigDecimal(26, pars.getP_lote() == null ? null : pars.getP_lote().setScale(0, RoundingMode.HALF_UP));
            // Same millisecond-preserving conversion as the payment date at position 6; a null
            // date goes as SQL null.
            stmt.setTimestamp(27, pars.getP_dt_deposito() == null ? null : new java.sql.Timestamp(pars.getP_dt_deposito().getTime()));
            stmt.setString(28, pars.getP_banco_cheque());
            stmt.setString(29, pars.getP_agencia_cheque());
            stmt.setString(30, pars.getP_conta_cheque());
            stmt.setString(31, pars.getP_serie_cheque());
            stmt.setString(32, pars.getP_num_cheque());
            stmt.setBigDecimal(33, pars.getP_banco_deposito() == null ? null : pars.getP_banco_deposito().setScale(0, RoundingMode.HALF_UP));
            stmt.setString(34, pars.getP_agencia_deposito());
            stmt.setString(35, pars.getP_conta_banco_deposito());

            // Runs on the same repository right before the procedure, while Geterros runs right
            // after it. Keep this order when adding steps so the error lookup at 433 follows this
            // call.
            Remerros.execute(rep);
            
            stmt.execute();
            
            // The output must be read before the statement is closed, because JDBC does not allow
            // reading values from a closed statement.
            pars.setP_lanc_cred(stmt.getBigDecimal(20));

            // Closed early so that only one statement is open while Geterros runs. Closing it
            // again in finally has no effect under JDBC rules.
            stmt.close();

            Geterros.Params parErro = new Geterros.Params();
            // Fills parErro through the same repository; its p_erro text is the only signal
            // checked for a failure the procedure reported without a SQLException.
            Geterros.execute(rep, parErro);
            
            // Whitespace-only text is treated as no error because of the trim. Any other text
            // becomes the exception message unchanged.
            if(parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty()) {
                throw new TechneApplicationException(parErro.getP_erro());
            }
            
        } catch (SQLException e) {
            // Both branches raise a TechneApplicationException carrying the driver's message, so
            // every SQLException reaches callers as that type whatever its error code.
            if(e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());

        } finally {
            // Runs on success and on failure, so the statement is released even when binding,
            // execution or the error check throws.
            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException e) {
                // A close failure is wrapped with its cause. Under Java semantics, an exception
                // thrown here replaces any exception already leaving the try block.
                throw new TechneApplicationException(e.getMessage(), e);
            }
        }
    }
   
    
}

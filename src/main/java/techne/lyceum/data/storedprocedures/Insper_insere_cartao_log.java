/*
 * Sends twenty-three values held in a Params to a stored procedure in one call, and reads nothing
 * back. Callers fill the fields and call execute, which binds each field by position and runs the
 * procedure. The Params object is left exactly as it was. The placeholder count in the call
 * string, the setter positions and the field order must stay in step. A new field needs its own
 * placeholder and a setter at the matching position, or the call fails on a count mismatch.
 */
package techne.lyceum.data.storedprocedures;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Insper_insere_cartao_log {

    /**
     * Holder for the procedure's inputs, one field per placeholder in the same order as positions
     * 1 to 23. execute guards the Date and BigDecimal fields against null before converting them,
     * and hands String fields over as they are.
     */
    public static class Params {
        /**
         * The only Date field. execute converts it to a Timestamp with the same millisecond value
         * and binds it as parameter 1.
         */
        private Date       p_data;
        private String     p_concurso;
        private String     p_candidato;
        private String     p_aluno;
        /**
         * Bound as parameter 5 after rounding to a whole number.
         */
        private BigDecimal p_cobranca;
        private String     p_operadora;
        private String     p_bandeira;
        private String     p_portador;
        private String     p_numero_cartao;
        /**
         * Held and sent as text rather than as a number, so execute applies no rounding or scale.
         * Its format reaches the procedure exactly as it was set.
         */
        private String     p_valor;
        /**
         * Also text, passed unconverted as parameter 11.
         */
        private String     p_numero_parcelas;
        private String     p_log_status;
        private String     p_aprovada;
        private String     p_msg_resultado_aprovacao;
        private String     p_deu_baixa_lyceum;
        private String     p_msg_erro_baixa_lyceum;
        private String     p_cod_autorizacao_administradora;
        private String     p_cod_transacao_gateway;
        private String     p_resultado_captura;
        private String     p_ip_cliente_pdv;
        private String     p_usuario;
        private String     p_token_gateway;
        /**
         * Bound last, as parameter 23, and rounded to a whole number in the same way as
         * p_cobranca.
         */
        private BigDecimal p_boleto;
        
        public Date getP_data() {
            return p_data;
        }
        public void setP_data(Date p_data) {
            this.p_data = p_data;
        }
        public String getP_concurso() {
            return p_concurso;
        }
        public void setP_concurso(String p_concurso) {
            this.p_concurso = p_concurso;
        }
        public String getP_candidato() {
            return p_candidato;
        }
        public void setP_candidato(String p_candidato) {
            this.p_candidato = p_candidato;
        }
        public String getP_aluno() {
            return p_aluno;
        }
        public void setP_aluno(String p_aluno) {
            this.p_aluno = p_aluno;
        }
        public BigDecimal getP_cobranca() {
            return p_cobranca;
        }
        public void setP_cobranca(BigDecimal p_cobranca) {
            this.p_cobranca = p_cobranca;
        }
        public String getP_operadora() {
            return p_operadora;
        }
        public void setP_operadora(String p_operadora) {
            this.p_operadora = p_operadora;
        }
        public String getP_bandeira() {
            return p_bandeira;
        }
        public void setP_bandeira(String p_bandeira) {
            this.p_bandeira = p_bandeira;
        }
        public String getP_portador() {
            return p_portador;
        }
        public void setP_portador(String p_portador) {
            this.p_portador = p_portador;
        }
        public String getP_numero_cartao() {
            return p_numero_cartao;
        }
        public void setP_numero_cartao(String p_numero_cartao) {
            this.p_numero_cartao = p_numero_cartao;
        }
        public String getP_valor() {
            return p_valor;
        }
        public void setP_valor(String p_valor) {
            this.p_valor = p_valor;
        }
        public String getP_numero_parcelas() {
            return p_numero_parcelas;
        }
        public void setP_numero_parcelas(String p_numero_parcelas) {
            this.p_numero_parcelas = p_numero_parcelas;
        }
        public String getP_log_status() {
            return p_log_status;
        }
        public void setP_log_status(String p_log_status) {
            this.p_log_status = p_log_status;
        }
        public String getP_aprovada() {
            return p_aprovada;
        }
        public void setP_aprovada(String p_aprovada) {
            this.p_aprovada = p_aprovada;
        }
        public String getP_msg_resultado_aprovacao() {
            return p_msg_resultado_aprovacao;
        }
        public void setP_msg_resultado_aprovacao(String p_msg_resultado_aprovacao) {
            this.p_msg_resultado_aprovacao = p_msg_resultado_aprovacao;
        }
        public String getP_deu_baixa_lyceum() {
            return p_deu_baixa_lyceum;
        }
        public void setP_deu_baixa_lyceum(String p_deu_baixa_lyceum) {
            this.p_deu_baixa_lyceum = p_deu_baixa_lyceum;
        }
        public String getP_msg_erro_baixa_lyceum() {
            return p_msg_erro_baixa_lyceum;
        }
        public void setP_msg_erro_baixa_lyceum(String p_msg_erro_baixa_lyceum) {
            this.p_msg_erro_baixa_lyceum = p_msg_erro_baixa_lyceum;
        }
        public String getP_cod_autorizacao_administradora() {
            return p_cod_autorizacao_administradora;
        }
        public void setP_cod_autorizacao_administradora(String p_cod_autorizacao_administradora) {
            this.p_cod_autorizacao_administradora = p_cod_autorizacao_administradora;
        }
        public String getP_cod_transacao_gateway() {
            return p_cod_transacao_gateway;
        }
        public void setP_cod_transacao_gateway(String p_cod_transacao_gateway) {
            this.p_cod_transacao_gateway = p_cod_transacao_gateway;
        }
        public String getP_resultado_captura() {
            return p_resultado_captura;
        }
        public void setP_resultado_captura(String p_resultado_captura) {
            this.p_resultado_captura = p_resultado_captura;
        }
        public String getP_ip_cliente_pdv() {
            return p_ip_cliente_pdv;
        }
        public void setP_ip_cliente_pdv(String p_ip_cliente_pdv) {
            this.p_ip_cliente_pdv = p_ip_cliente_pdv;
        }
        public String getP_usuario() {
            return p_usuario;
        }
        public void setP_usuario(String p_usuario) {
            this.p_usuario = p_usuario;
        }
        public String getP_token_gateway() {
            return p_token_gateway;
        }
        public void setP_token_gateway(String p_token_gateway) {
            this.p_token_gateway = p_token_gateway;
        }
        public BigDecimal getP_boleto() {
            return p_boleto;
        }
        public void setP_boleto(BigDecimal p_boleto) {
            this.p_boleto = p_boleto;
        }
        

     }

     /**
      * Checks that rep and pars are present, binds the fields in declaration order to positions 1
      * through 23, and runs the call. It returns nothing and writes nothing back to pars, since no
      * position is registered as an output.
      */
     public static void execute(Repositorio rep, Params pars) {
        Validacoes.validarCampoObrigatorio(rep, "Repositório");
        Validacoes.validarCampoObrigatorio(pars, "Params");
        
        // Kept outside the try so the finally block can close it whichever step fails.
        CallableStatement stmt = null;
        try {
            // The JDBC escape syntax here has twenty-three placeholders, one per Params field. The
            // driver translates it into the database's own call form.
            stmt = rep.createStoredProcedure("{call INSPER_INSERE_CARTAO_LOG(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
                    // new Timestamp(getTime()) keeps the full date and time down to the
                    // millisecond, so a Date at 14:30:05.120 is sent as that same instant. A null
                    // date skips the conversion entirely.
                    stmt.setTimestamp(1, pars.getP_data() == null ? null : new Timestamp(pars.getP_data().getTime()));
                    stmt.setString(2, pars.getP_concurso());
                    stmt.setString(3, pars.getP_candidato());
                    stmt.setString(4, pars.getP_aluno());
                    // Rounding to scale 0 with HALF_UP means fractions never reach this position,
                    // e.g. 1234.5 becomes 1235 and 1234.49 becomes 1234.
                    stmt.setBigDecimal(5, pars.getP_cobranca() == null ? null : pars.getP_cobranca().setScale(0, RoundingMode.HALF_UP));
                    stmt.setString(6, pars.getP_operadora());
                    stmt.setString(7, pars.getP_bandeira());
                    stmt.setString(8, pars.getP_portador());
                    stmt.setString(9, pars.getP_numero_cartao());
                    stmt.setString(10, pars.getP_valor());
                    stmt.setString(11, pars.getP_numero_parcelas());
                    stmt.setString(12, pars.getP_log_status());
                    stmt.setString(13, pars.getP_aprovada());
                    stmt.setString(14, pars.getP_msg_resultado_aprovacao());
                    stmt.setString(15, pars.getP_deu_baixa_lyceum());
                    stmt.setString(16, pars.getP_msg_erro_baixa_lyceum());
                    stmt.setString(17, pars.getP_cod_autorizacao_administradora());
                    stmt.setString(18, pars.getP_cod_transacao_gateway());
                    stmt.setString(19, pars.getP_resultado_captura());
                    stmt.setString(20, pars.getP_ip_cliente_pdv());
                    stmt.setString(21, pars.getP_usuario());
                    stmt.setString(22, pars.getP_token_gateway());
                    stmt.setBigDecimal(23, pars.getP_boleto() == null ? null : pars.getP_boleto().setScale(0, RoundingMode.HALF_UP));
            // Only input parameters are bound, so the call's sole effect visible here is success
            // or an exception.
            stmt.execute();
            stmt.close();
        } catch (SQLException e) {
            
            // Both branches produce the same exception from the message, whatever the vendor error
            // code is.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        } finally {
            // After a successful run the statement is already closed, and a second close has no
            // effect under JDBC. This close covers the paths where binding or execute threw. A
            // failure while closing is wrapped with its cause.
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    throw new TechneApplicationException(e.getMessage(), e);
                }
            }
        }
    }
}

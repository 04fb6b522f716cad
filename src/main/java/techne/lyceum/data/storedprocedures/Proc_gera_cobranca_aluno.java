/*
 * Runs the stored procedure PROC_GERA_COBRANCA_ALUNO with thirty-one positional arguments drawn
 * from a Params holder. A caller sets the wanted fields, then passes the holder and a Repositorio
 * to the static execute. execute checks both, gets a CallableStatement, binds every field by index
 * with a conversion chosen by its type, and runs the call without reading any result. Strings pass
 * through unchanged, BigDecimal values are rounded half-up to a fixed scale, and java.util.Date
 * values are bound as java.sql.Timestamp. SQL failures surface as TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Proc_gera_cobranca_aluno {
    
    /**
     * Mutable input holder whose thirty-one fields map one-to-one, in declaration order, onto the
     * procedure's placeholders. Setters keep values exactly as given; rounding and date conversion
     * happen only inside execute.
     */
    public static class Params {
        
        private String p_unidade;
        /**
         * Like every BigDecimal field here except p_vr_limite_arrasto, this is cut to a whole
         * number when bound, so 12.6 would be sent as 13.
         */
        private BigDecimal p_ano_cobranca;
        /**
         * Start and end months are separate arguments. Nothing here checks that the start is not
         * after the end, or that either lies in 1..12.
         */
        private BigDecimal p_mesini_cobranca;
        private BigDecimal p_mesfim_cobranca;
        /**
         * Stored as java.util.Date and bound as a Timestamp built from its millisecond value. The
         * time of day therefore travels with the date instead of being dropped.
         */
        private Date p_dtvenc;
        private String p_utiliza_vencimento_pref;
        private String p_codigo_lanc;
        private BigDecimal p_lanc_deb;
        private BigDecimal p_lanc_deb_lote;
        private String p_grupo_desconto;
        private String p_grupo_encargo;
        /**
         * Paired with p_alunofim as two independent arguments. Both are passed as given, with no
         * ordering or pairing check between them.
         */
        private String p_alunoini;
        private String p_alunofim;
        private String p_conj_aluno;
        private String p_curso;
        private String p_turno;
        private BigDecimal p_serie;
        private BigDecimal p_ano_letivo;
        private BigDecimal p_per_letivo;
        private String p_resp_finan;
        private String p_conj_resp_finan;
        private String p_gera_arrasto;
        private String p_tipo_arrasto;
        /**
         * Both dates are converted to Timestamp in the same way as p_dtvenc, keeping their full
         * time component.
         */
        private Date p_dt_base_arrasto;
        private Date p_dt_limite_arrasto;
        private String p_retpermatricula;
        private String p_unidade_fisica;
        private String p_depto;
        private String p_grupo_divida;
        private String p_cod_lanc_arrasto;
        /**
         * The one number bound with two decimal places instead of none, so a value such as 10.25
         * reaches the procedure unchanged.
         */
        private BigDecimal p_vr_limite_arrasto;
        
        public String getP_unidade() {
            return p_unidade;
        }
        
        public void setP_unidade(String p_unidade) {
            this.p_unidade=p_unidade;
        }
        
        public BigDecimal getP_ano_cobranca() {
            return p_ano_cobranca;
        }
        
        public void setP_ano_cobranca(BigDecimal p_ano_cobranca) {
            this.p_ano_cobranca=p_ano_cobranca;
        }
        
        public BigDecimal getP_mesini_cobranca() {
            return p_mesini_cobranca;
        }
        
        public void setP_mesini_cobranca(BigDecimal p_mesini_cobranca) {
            this.p_mesini_cobranca=p_mesini_cobranca;
        }
        
        public BigDecimal getP_mesfim_cobranca() {
            return p_mesfim_cobranca;
        }
        
        public void setP_mesfim_cobranca(BigDecimal p_mesfim_cobranca) {
            this.p_mesfim_cobranca=p_mesfim_cobranca;
        }
        
        public Date getP_dtvenc() {
            return p_dtvenc;
        }
        
        public void setP_dtvenc(Date p_dtvenc) {
            this.p_dtvenc=p_dtvenc;
        }
        
        public String getP_utiliza_vencimento_pref() {
            return p_utiliza_vencimento_pref;
        }
        
        public void setP_utiliza_vencimento_pref(String p_utiliza_vencimento_pref) {
            this.p_utiliza_vencimento_pref=p_utiliza_vencimento_pref;
        }
        
        public String getP_codigo_lanc() {
            return p_codigo_lanc;
        }
        
        public void setP_codigo_lanc(String p_codigo_lanc) {
            this.p_codigo_lanc=p_codigo_lanc;
        }
        
        public BigDecimal getP_lanc_deb() {
            return p_lanc_deb;
        }
        
        public void setP_lanc_deb(BigDecimal p_lanc_deb) {
            this.p_lanc_deb=p_lanc_deb;
        }
        
        public BigDecimal getP_lanc_deb_lote() {
            return p_lanc_deb_lote;
        }
        
        public void setP_lanc_deb_lote(BigDecimal p_lanc_deb_lote) {
            this.p_lanc_deb_lote=p_lanc_deb_lote;
        }
        
        public String getP_grupo_desconto() {
            return p_grupo_desconto;
        }
        
        public void setP_grupo_desconto(String p_grupo_desconto) {
            this.p_grupo_desconto=p_grupo_desconto;
        }
        
        public String getP_grupo_encargo() {
            return p_grupo_encargo;
        }
        
        public void setP_grupo_encargo(String p_grupo_encargo) {
            this.p_grupo_encargo=p_grupo_encargo;
        }
        
        public String getP_alunoini() {
            return p_alunoini;
        }
        
        public void setP_alunoini(String p_alunoini) {
            this.p_alunoini=p_alunoini;
        }
        
        public String getP_alunofim() {
            return p_alunofim;
        }
        
        public void setP_alunofim(String p_alunofim) {
            this.p_alunofim=p_alunofim;
        }
        
        public String getP_conj_aluno() {
            return p_conj_aluno;
        }
        
        public void setP_conj_aluno(String p_conj_aluno) {
            this.p_conj_aluno=p_conj_aluno;
        }
        
        public String getP_curso() {
            return p_curso;
        }
        
        public void setP_curso(String p_curso) {
            this.p_curso=p_curso;
        }
        
        public String getP_turno() {
            return p_turno;
        }
        
        public void setP_turno(String p_turno) {
            this.p_turno=p_turno;
        }
        
        public BigDecimal getP_serie() {
            return p_serie;
        }
        
        public void setP_serie(BigDecimal p_serie) {
            this.p_serie=p_serie;
        }
        
        public BigDecimal getP_ano_letivo() {
            return p_ano_letivo;
        }
        
        public void setP_ano_letivo(BigDecimal p_ano_letivo) {
            this.p_ano_letivo=p_ano_letivo;
        }
        
        public BigDecimal getP_per_letivo() {
            return p_per_letivo;
        }
        
        public void setP_per_letivo(BigDecimal p_per_letivo) {
            this.p_per_letivo=p_per_letivo;
        }
        
        public String getP_resp_finan() {
            return p_resp_finan;
        }
        
        public void setP_resp_finan(String p_resp_finan) {
            this.p_resp_finan=p_resp_finan;
        }
        
        public String getP_conj_resp_finan() {
            return p_conj_resp_finan;
        }
        
        public void setP_conj_resp_finan(String p_conj_resp_finan) {
            this.p_conj_resp_finan=p_conj_resp_finan;
        }
        
        public String getP_gera_arrasto() {
            return p_gera_arrasto;
        }
        
        public void setP_gera_arrasto(String p_gera_arrasto) {
            this.p_gera_arrasto=p_gera_arrasto;
        }
        
        public String getP_tipo_arrasto() {
            return p_tipo_arrasto;
        }
        
        public void setP_tipo_arrasto(String p_tipo_arrasto) {
            this.p_tipo_arrasto=p_tipo_arrasto;
        }
        
        public Date getP_dt_base_arrasto() {
            return p_dt_base_arrasto;
        }
        
        public void setP_dt_base_arrasto(Date p_dt_base_arrasto) {
            this.p_dt_base_arrasto=p_dt_base_arrasto;
        }
        
        public Date getP_dt_limite_arrasto() {
            return p_dt_limite_arrasto;
        }
        
        public void setP_dt_limite_arrasto(Date p_dt_limite_arrasto) {
            this.p_dt_limite_arrasto=p_dt_limite_arrasto;
        }
        
        public String getP_retpermatricula() {
            return p_retpermatricula;
        }
        
        public void setP_retpermatricula(String p_retpermatricula) {
            this.p_retpermatricula=p_retpermatricula;
        }
        
        public String getP_unidade_fisica() {
            return p_unidade_fisica;
        }
        
        public void setP_unidade_fisica(String p_unidade_fisica) {
            this.p_unidade_fisica=p_unidade_fisica;
        }
        
        public String getP_depto() {
            return p_depto;
        }
        
        public void setP_depto(String p_depto) {
            this.p_depto=p_depto;
        }
        
        public String getP_grupo_divida() {
            return p_grupo_divida;
        }
        
        public void setP_grupo_divida(String p_grupo_divida) {
            this.p_grupo_divida=p_grupo_divida;
        }
        
        public String getP_cod_lanc_arrasto() {
            return p_cod_lanc_arrasto;
        }
        
        public void setP_cod_lanc_arrasto(String p_cod_lanc_arrasto) {
            this.p_cod_lanc_arrasto=p_cod_lanc_arrasto;
        }
        
        public BigDecimal getP_vr_limite_arrasto() {
            return p_vr_limite_arrasto;
        }
        
        public void setP_vr_limite_arrasto(BigDecimal p_vr_limite_arrasto) {
            this.p_vr_limite_arrasto=p_vr_limite_arrasto;
        }
        
        /**
         * Produces a log dump by reflection over the runtime class's declared fields. It writes a
         * header line with the class, then one "name = value" line per field, so new fields appear
         * automatically.
         */
        @Override
        public String toString() {
            final String lineSeparator=System.getProperty("line.separator");
            StringBuffer buffer=new StringBuffer(lineSeparator);
            buffer.append("|---------");
            buffer.append(getClass());
            buffer.append("---------|");
            buffer.append(lineSeparator);
            
            getClass().getMethods();
            
            // The order of getDeclaredFields is unspecified, so the dump's line order is not
            // guaranteed to follow the declarations.
            Field[] campos=getClass().getDeclaredFields();
            
            if (campos!=null&&campos.length>0) {
                Field campo=null;
                
                for (int i=0; i<campos.length; i++) {
                    campo=campos[i];
                    campo.setAccessible(true);
                    buffer.append(campo.getName());
                    buffer.append(" = ");
                    
                    try {
                        // A null field prints as null. If a read throws, a single space is written
                        // and the remaining fields are still listed.
                        buffer.append(campo.get(this));
                    }
                    catch (Exception e) {
                        buffer.append(" ");
                    }
                    
                    buffer.append(lineSeparator);
                }
            }
            
            return buffer.toString();
        }
		
    }
    
    /**
     * Validates both arguments with Validacoes.validarCampoObrigatorio, then prepares, binds and
     * runs the call once. Each nullable BigDecimal or Date is tested for null before conversion,
     * so an unset field is bound as null instead of causing a NullPointerException.
     */
    public static void execute(Repositorio rep, Params pars) {
        Validacoes.validarCampoObrigatorio(rep, "Repositório");
        Validacoes.validarCampoObrigatorio(pars, "Params");
        CallableStatement stmt=null;
        
        try {
            // Thirty-one placeholders, filled by index in the same order as the Params fields.
            // Inserting a parameter means renumbering every later set call, or arguments shift
            // silently.
            stmt=rep
                    .createStoredProcedure("{call PROC_GERA_COBRANCA_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
            
            stmt.setString(1, pars.getP_unidade());
            
            // Rounding uses half-up at scale 0. For example, 3.5 becomes 4, 3.4 becomes 3 and -3.5
            // becomes -4.
            stmt.setBigDecimal(2, pars.getP_ano_cobranca()==null?
                                                                null
                                    :pars.getP_ano_cobranca().setScale(0, RoundingMode.HALF_UP));
            
            // The start and end months use the same whole-number rounding, so 2.5 and 2.4 would be
            // sent as 3 and 2.
            stmt.setBigDecimal(
                    3, pars
                            .getP_mesini_cobranca()==null?
                                                          null
                                    :pars.getP_mesini_cobranca().setScale(0, RoundingMode.HALF_UP));
            
            stmt.setBigDecimal(
                    4, pars
                            .getP_mesfim_cobranca()==null?
                                                          null
                                    :pars.getP_mesfim_cobranca().setScale(0, RoundingMode.HALF_UP));
            
            // new Timestamp(getTime()) keeps hours, minutes, seconds and milliseconds. A
            // java.sql.Date built the same way would be read as a date without time of day.
            stmt
                    .setTimestamp(5, pars.getP_dtvenc()==null?null:new java.sql.Timestamp(pars.getP_dtvenc().getTime()));
            
            stmt.setString(6, pars.getP_utiliza_vencimento_pref());
            stmt.setString(7, pars.getP_codigo_lanc());
            
            // Both lanc_deb values are rounded to whole numbers, so fractional input cannot reach
            // the procedure through these two arguments.
            stmt.setBigDecimal(8, pars.getP_lanc_deb()==null?
                                                             null
                                    :pars.getP_lanc_deb().setScale(0, RoundingMode.HALF_UP));
            
            stmt.setBigDecimal(9, pars.getP_lanc_deb_lote()==null?
                                                                   null
                                    :pars.getP_lanc_deb_lote().setScale(0, RoundingMode.HALF_UP));
            
            stmt.setString(10, pars.getP_grupo_desconto());
            stmt.setString(11, pars.getP_grupo_encargo());
            stmt.setString(12, pars.getP_alunoini());
            stmt.setString(13, pars.getP_alunofim());
            stmt.setString(14, pars.getP_conj_aluno());
            stmt.setString(15, pars.getP_curso());
            stmt.setString(16, pars.getP_turno());
            
            // Series, academic year and period follow the same scale-0 rounding, at indexes 17 to
            // 19.
            stmt.setBigDecimal(17, pars.getP_serie()==null?null:pars.getP_serie().setScale(0, RoundingMode.HALF_UP));
            
            stmt.setBigDecimal(18, pars.getP_ano_letivo()==null?
                                                                null
                                    :pars.getP_ano_letivo().setScale(0, RoundingMode.HALF_UP));
            
            stmt.setBigDecimal(19, pars.getP_per_letivo()==null?
                                                                null
                                    :pars.getP_per_letivo().setScale(0, RoundingMode.HALF_UP));
            
            stmt.setString(20, pars.getP_resp_finan());
            stmt.setString(21, pars.getP_conj_resp_finan());
            stmt.setString(22, pars.getP_gera_arrasto());
            stmt.setString(23, pars.getP_tipo_arrasto());
            
            // Both limit dates are null-guarded and converted like p_dtvenc, at indexes 24 and 25.
            stmt.setTimestamp(24,
                              pars.getP_dt_base_arrasto()==null?
                                                                 null
                                      :new java.sql.Timestamp(pars.getP_dt_base_arrasto().getTime()));
            
            stmt.setTimestamp(25,
                              pars.getP_dt_limite_arrasto()==null?
                                                                  null
                                      :new java.sql.Timestamp(pars.getP_dt_limite_arrasto().getTime()));
            
            stmt.setString(26, pars.getP_retpermatricula());
            stmt.setString(27, pars.getP_unidade_fisica());
            stmt.setString(28, pars.getP_depto());
            stmt.setString(29, pars.getP_grupo_divida());
            stmt.setString(30, pars.getP_cod_lanc_arrasto());
            
            // Rounded half-up to two decimals: 10.005 becomes 10.01, 10.004 becomes 10.00 and 3
            // becomes 3.00.
            stmt.setBigDecimal(31, pars.getP_vr_limite_arrasto()==null?
                                                                       null
                                    :pars.getP_vr_limite_arrasto().setScale(2, RoundingMode.HALF_UP));
            
            // Only execute is called, and its return value is ignored, so any rows or counts the
            // procedure yields are discarded.
            stmt.execute();
            stmt.close();
        }
        catch (SQLException e) {
            if (e.getErrorCode()>50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        finally {
            // Runs on both success and failure paths. Under JDBC, closing an already closed
            // statement has no effect. A failure while closing is wrapped with its SQLException
            // kept as the cause.
            if (stmt!=null) {
                try {
                    stmt.close();
                }
                catch (SQLException e) {
                    throw new TechneApplicationException(e.getMessage(), e);
                }
            }
        }
    }
}

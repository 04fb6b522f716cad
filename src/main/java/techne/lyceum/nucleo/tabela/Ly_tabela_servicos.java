/*
 * Maps one row of LY_TABELA_SERVICOS, keyed by the single servico code. Every getter and setter
 * pair reads and writes the inherited keyed store under one lowercase key, with the JPA mapping
 * and Bean Validation limits on the getters. The unit-cost setter is the only one that changes its
 * input, rounding it to six decimals. getPK returns the service code itself rather than a separate
 * key object.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table( name = "LY_TABELA_SERVICOS" )
public class Ly_tabela_servicos extends Entidade implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Sole primary key, so no id class is declared. It is required, limited to 20 characters, and
     * is the same value that getPK returns.
     */
    @Id @Column( name="SERVICO", nullable=false, length=20 ) @NotNull @Size( max=20, message="deve ter no máximo {max} caracteres" )

    public String getServico () { return super.getString( "servico" ); }    public void setServico ( String servico ) { super.put( "servico", servico ); }
    @Column( name="CODIGO_LANC", length=20 ) @Size( max=20, message="deve ter no máximo {max} caracteres" )

    public String getCodigo_lanc () { return super.getString( "codigo_lanc" ); }    public void setCodigo_lanc ( String codigo_lanc ) { super.put( "codigo_lanc", codigo_lanc ); }
    /**
     * Required description. The message template resolves {max} to the limit, so a 101-character
     * value produces "deve ter no máximo 100 caracteres".
     */
    @Column( name="DESCRICAO", nullable=false, length=100 ) @NotNull @Size( max=100, message="deve ter no máximo {max} caracteres" )

    public String getDescricao () { return super.getString( "descricao" ); }    public void setDescricao ( String descricao ) { super.put( "descricao", descricao ); }
    @Column( name="CUSTO_UNITARIO", precision=14, scale=6 ) @Digits( integer=14, fraction=6 )

    public BigDecimal getCusto_unitario () { return super.getBigDecimal( "custo_unitario" ); }    public void setCusto_unitario ( BigDecimal custo_unitario ) { super.put( "custo_unitario", custo_unitario == null ? null : custo_unitario.setScale(6, RoundingMode.HALF_UP)); }
    /**
     * Required one-character text. Only presence and length are checked, so any single character
     * is accepted.
     */
    @Column( name="SOLICITAVEL", nullable=false, length=1 ) @NotNull @Size( max=1, message="deve ter no máximo {max} caracteres" )

    public String getSolicitavel () { return super.getString( "solicitavel" ); }    public void setSolicitavel ( String solicitavel ) { super.put( "solicitavel", solicitavel ); }
    @Column( name="SISTEMA", length=12 ) @Size( max=12, message="deve ter no máximo {max} caracteres" )

    public String getSistema () { return super.getString( "sistema" ); }    public void setSistema ( String sistema ) { super.put( "sistema", sistema ); }
    /**
     * Report group and report name are independent texts of up to 50 characters each, and nothing
     * in this class ties one to the other.
     */
    @Column( name="GRUPO_RELATORIO", length=50 ) @Size( max=50, message="deve ter no máximo {max} caracteres" )

    public String getGrupo_relatorio () { return super.getString( "grupo_relatorio" ); }    public void setGrupo_relatorio ( String grupo_relatorio ) { super.put( "grupo_relatorio", grupo_relatorio ); }
    @Column( name="RELATORIO", length=50 ) @Size( max=50, message="deve ter no máximo {max} caracteres" )

    public String getRelatorio () { return super.getString( "relatorio" ); }    public void setRelatorio ( String relatorio ) { super.put( "relatorio", relatorio ); }
    @Column( name="REVISAO_PROVA", nullable=false, length=1 ) @NotNull @Size( max=1, message="deve ter no máximo {max} caracteres" )

    public String getRevisao_prova () { return super.getString( "revisao_prova" ); }    public void setRevisao_prova ( String revisao_prova ) { super.put( "revisao_prova", revisao_prova ); }
    @Column( name="PRAZO_ENTREGA", nullable=false, precision=3, scale=0 ) @NotNull @Digits( integer=3, fraction=0 )

    public Short getPrazo_entrega () { return super.getShort( "prazo_entrega" ); }    public void setPrazo_entrega ( Short prazo_entrega ) { super.put( "prazo_entrega", prazo_entrega ); }
    /**
     * Optional one-character text. Null passes validation, and a value that is set is checked only
     * against the length limit of one.
     */
    @Column( name="PAGAMENTO_PRE_EXECUCAO", length=1 ) @Size( max=1, message="deve ter no máximo {max} caracteres" )

    public String getPagamento_pre_execucao () { return super.getString( "pagamento_pre_execucao" ); }    public void setPagamento_pre_execucao ( String pagamento_pre_execucao ) { super.put( "pagamento_pre_execucao", pagamento_pre_execucao ); }
    @Column( name="IMPRIME_VIA_WEB", length=1 ) @Size( max=1, message="deve ter no máximo {max} caracteres" )

    public String getImprime_via_web () { return super.getString( "imprime_via_web" ); }    public void setImprime_via_web ( String imprime_via_web ) { super.put( "imprime_via_web", imprime_via_web ); }
    @Column( name="NUM_SOLICIT_NAO_PAGAS", precision=3, scale=0 ) @Digits( integer=3, fraction=0 )

    public Short getNum_solicit_nao_pagas () { return super.getShort( "num_solicit_nao_pagas" ); }    public void setNum_solicit_nao_pagas ( Short num_solicit_nao_pagas ) { super.put( "num_solicit_nao_pagas", num_solicit_nao_pagas ); }
    /**
     * Required one-character text, stored under its own key "solicitavel_web" and independent of
     * solicitavel.
     */
    @Column( name="SOLICITAVEL_WEB", nullable=false, length=1 ) @NotNull @Size( max=1, message="deve ter no máximo {max} caracteres" )

    public String getSolicitavel_web () { return super.getString( "solicitavel_web" ); }    public void setSolicitavel_web ( String solicitavel_web ) { super.put( "solicitavel_web", solicitavel_web ); }
    /**
     * Optional text of up to 20 characters, stored as free text and not mapped as a relationship.
     */
    @Column( name="TIPO_SERVICO", length=20 ) @Size( max=20, message="deve ter no máximo {max} caracteres" )

    public String getTipo_servico () { return super.getString( "tipo_servico" ); }    public void setTipo_servico ( String tipo_servico ) { super.put( "tipo_servico", tipo_servico ); }
    /**
     * Optional Short with three integer digits. tipo_max_qtde_solic is stored separately, and
     * nothing in this class links the two.
     */
    @Column( name="MAX_QTDE_SOLIC", precision=3, scale=0 ) @Digits( integer=3, fraction=0 )

    public Short getMax_qtde_solic () { return super.getShort( "max_qtde_solic" ); }    public void setMax_qtde_solic ( Short max_qtde_solic ) { super.put( "max_qtde_solic", max_qtde_solic ); }
    /**
     * Optional one-character text. The following one-character columns through permite_anexos and
     * ativo follow the same rule: nullable, with a maximum length of one.
     */
    @Column( name="EXIGE_AUTORIZACAO", length=1 ) @Size( max=1, message="deve ter no máximo {max} caracteres" )

    public String getExige_autorizacao () { return super.getString( "exige_autorizacao" ); }    public void setExige_autorizacao ( String exige_autorizacao ) { super.put( "exige_autorizacao", exige_autorizacao ); }
    @Column( name="REFAZ_CONTRATO", length=1 ) @Size( max=1, message="deve ter no máximo {max} caracteres" )

    public String getRefaz_contrato () { return super.getString( "refaz_contrato" ); }    public void setRefaz_contrato ( String refaz_contrato ) { super.put( "refaz_contrato", refaz_contrato ); }
    /**
     * aluno and docente are single-character columns rather than references to other rows, and no
     * relationship mapping is declared for them.
     */
    @Column( name="ALUNO", length=1 ) @Size( max=1, message="deve ter no máximo {max} caracteres" )

    public String getAluno () { return super.getString( "aluno" ); }    public void setAluno ( String aluno ) { super.put( "aluno", aluno ); }
    @Column( name="DOCENTE", length=1 ) @Size( max=1, message="deve ter no máximo {max} caracteres" )

    public String getDocente () { return super.getString( "docente" ); }    public void setDocente ( String docente ) { super.put( "docente", docente ); }
    @Column( name="OBS_VISIVEL", length=1 ) @Size( max=1, message="deve ter no máximo {max} caracteres" )

    public String getObs_visivel () { return super.getString( "obs_visivel" ); }    public void setObs_visivel ( String obs_visivel ) { super.put( "obs_visivel", obs_visivel ); }
    @Column( name="VISUALIZACAO_SETOR", length=1 ) @Size( max=1, message="deve ter no máximo {max} caracteres" )

    public String getVisualizacao_setor () { return super.getString( "visualizacao_setor" ); }    public void setVisualizacao_setor ( String visualizacao_setor ) { super.put( "visualizacao_setor", visualizacao_setor ); }
    @Column( name="PRAZO_CANCELAMENTO", precision=10, scale=0 ) @Digits( integer=10, fraction=0 )

    public Long getPrazo_cancelamento () { return super.getLong( "prazo_cancelamento" ); }    public void setPrazo_cancelamento ( Long prazo_cancelamento ) { super.put( "prazo_cancelamento", prazo_cancelamento ); }
    @Column( name="PERMITE_ANEXOS", length=1 ) @Size( max=1, message="deve ter no máximo {max} caracteres" )

    public String getPermite_anexos () { return super.getString( "permite_anexos" ); }    public void setPermite_anexos ( String permite_anexos ) { super.put( "permite_anexos", permite_anexos ); }
    /**
     * Optional one-character text, so a row whose ativo is null passes validation.
     */
    @Column( name="ATIVO", length=1 ) @Size( max=1, message="deve ter no máximo {max} caracteres" )

    public String getAtivo () { return super.getString( "ativo" ); }    public void setAtivo ( String ativo ) { super.put( "ativo", ativo ); }
    /**
     * Free text of up to 40 characters, stored separately from the 20-character tipo_servico.
     */
    @Column( name="TIPO", length=40 ) @Size( max=40, message="deve ter no máximo {max} caracteres" )

    public String getTipo () { return super.getString( "tipo" ); }    public void setTipo ( String tipo ) { super.put( "tipo", tipo ); }
    /**
     * First of ten generic text columns, each nullable and limited to 2000 characters. All ten
     * follow the same pattern, with store keys fl_field_01 through fl_field_10.
     */
    @Column( name="FL_FIELD_01", length=2000 ) @Size( max=2000, message="deve ter no máximo {max} caracteres" )

    public String getFl_field_01 () { return super.getString( "fl_field_01" ); }    public void setFl_field_01 ( String fl_field_01 ) { super.put( "fl_field_01", fl_field_01 ); }
    @Column( name="FL_FIELD_02", length=2000 ) @Size( max=2000, message="deve ter no máximo {max} caracteres" )

    public String getFl_field_02 () { return super.getString( "fl_field_02" ); }    public void setFl_field_02 ( String fl_field_02 ) { super.put( "fl_field_02", fl_field_02 ); }
    @Column( name="FL_FIELD_03", length=2000 ) @Size( max=2000, message="deve ter no máximo {max} caracteres" )

    public String getFl_field_03 () { return super.getString( "fl_field_03" ); }    public void setFl_field_03 ( String fl_field_03 ) { super.put( "fl_field_03", fl_field_03 ); }
    @Column( name="FL_FIELD_04", length=2000 ) @Size( max=2000, message="deve ter no máximo {max} caracteres" )

    public String getFl_field_04 () { return super.getString( "fl_field_04" ); }    public void setFl_field_04 ( String fl_field_04 ) { super.put( "fl_field_04", fl_field_04 ); }
    @Column( name="FL_FIELD_05", length=2000 ) @Size( max=2000, message="deve ter no máximo {max} caracteres" )

    public String getFl_field_05 () { return super.getString( "fl_field_05" ); }    public void setFl_field_05 ( String fl_field_05 ) { super.put( "fl_field_05", fl_field_05 ); }
    @Column( name="FL_FIELD_06", length=2000 ) @Size( max=2000, message="deve ter no máximo {max} caracteres" )

    public String getFl_field_06 () { return super.getString( "fl_field_06" ); }    public void setFl_field_06 ( String fl_field_06 ) { super.put( "fl_field_06", fl_field_06 ); }
    @Column( name="FL_FIELD_07", length=2000 ) @Size( max=2000, message="deve ter no máximo {max} caracteres" )

    public String getFl_field_07 () { return super.getString( "fl_field_07" ); }    public void setFl_field_07 ( String fl_field_07 ) { super.put( "fl_field_07", fl_field_07 ); }
    @Column( name="FL_FIELD_08", length=2000 ) @Size( max=2000, message="deve ter no máximo {max} caracteres" )

    public String getFl_field_08 () { return super.getString( "fl_field_08" ); }    public void setFl_field_08 ( String fl_field_08 ) { super.put( "fl_field_08", fl_field_08 ); }
    @Column( name="FL_FIELD_09", length=2000 ) @Size( max=2000, message="deve ter no máximo {max} caracteres" )

    public String getFl_field_09 () { return super.getString( "fl_field_09" ); }    public void setFl_field_09 ( String fl_field_09 ) { super.put( "fl_field_09", fl_field_09 ); }
    @Column( name="FL_FIELD_10", length=2000 ) @Size( max=2000, message="deve ter no máximo {max} caracteres" )

    public String getFl_field_10 () { return super.getString( "fl_field_10" ); }    public void setFl_field_10 ( String fl_field_10 ) { super.put( "fl_field_10", fl_field_10 ); }
    /**
     * Optional text of up to 20 characters, read and written under the key "tipo_max_qtde_solic".
     * Nothing in this class checks it against max_qtde_solic.
     */
    @Column( name="TIPO_MAX_QTDE_SOLIC", length=20 ) @Size( max=20, message="deve ter no máximo {max} caracteres" )

    public String getTipo_max_qtde_solic () { return super.getString( "tipo_max_qtde_solic" ); }    public void setTipo_max_qtde_solic ( String tipo_max_qtde_solic ) { super.put( "tipo_max_qtde_solic", tipo_max_qtde_solic ); }
    /**
     * The table has a single-column key, so getPK returns the service code String directly instead
     * of building a key object, giving callers the same value as getServico.
     */
    @Transient public Serializable getPK () { return this.getServico(); }
}

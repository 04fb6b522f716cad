/*
 * Maps one row of the LY_COBRANCA table as a JPA entity whose columns are reached through
 * annotated getters rather than declared fields. Each setter stores its value in the Entidade base
 * under a lowercase string key, and the paired getter reads that same key back through the typed
 * accessor for its Java type. The column annotations describe the schema to the persistence
 * provider, while @NotNull, @Size and @Digits let Bean Validation reject bad values before they
 * are written. The database generates the primary key COBRANCA on insert, and getPK returns that
 * same value as the entity's Serializable key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name="LY_COBRANCA")
public class Ly_cobranca extends Entidade implements Serializable
{
	/**
	 * The value is fixed, so serialized instances stay readable across builds only while the class
	 * stays compatible. Changing it makes previously serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name="COBRANCA", nullable=false, precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getCobranca() {
		// The key string here must match the one used in setCobranca exactly. If the two spellings
		// differed, the getter would read an entry that the setter never writes. The same pairing
		// rule holds for every accessor below.
		return super.getLong("cobranca");
	}
	public void setCobranca(Long cobranca) {
		super.put("cobranca", cobranca);
	}
	
	@Column(name="ALUNO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAluno() {
		return super.getString("aluno");
	}
	public void setAluno(String aluno) {
		super.put("aluno", aluno);
	}
	
	/**
	 * The rules are the same as for ALUNO: the value is required and may have at most 20
	 * characters.
	 */
	@Column(name="RESP", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getResp() {
		return super.getString("resp");
	}
	public void setResp(String resp) {
		super.put("resp", resp);
	}
	
	@Column(name="ANO", nullable=false, precision=4, scale=0)
	@NotNull
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		return super.getShort("ano");
	}
	public void setAno(Short ano) {
		super.put("ano", ano);
	}
	
	@Column(name="MES", nullable=false, precision=2, scale=0)
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getMes() {
		return super.getByte("mes");
	}
	public void setMes(Byte mes) {
		super.put("mes", mes);
	}
	
	@Column(name="NUM_COBRANCA", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3, fraction=0)
	public Short getNum_cobranca() {
		return super.getShort("num_cobranca");
	}
	public void setNum_cobranca(Short num_cobranca) {
		super.put("num_cobranca", num_cobranca);
	}
	
	@Column(name="DATA_DE_VENCIMENTO", nullable=false, length=23)
	@NotNull
	public Date getData_de_vencimento() {
		return super.getDate("data_de_vencimento");
	}
	public void setData_de_vencimento(Date data_de_vencimento) {
		super.put("data_de_vencimento", data_de_vencimento);
	}
	
	@Column(name="DATA_DE_GERACAO", nullable=false, length=23)
	@NotNull
	public Date getData_de_geracao() {
		return super.getDate("data_de_geracao");
	}
	public void setData_de_geracao(Date data_de_geracao) {
		super.put("data_de_geracao", data_de_geracao);
	}
	
	@Column(name="DATA_DE_FATURAMENTO", length=23)
	public Date getData_de_faturamento() {
		return super.getDate("data_de_faturamento");
	}
	public void setData_de_faturamento(Date data_de_faturamento) {
		super.put("data_de_faturamento", data_de_faturamento);
	}
	
	@Column(name="LOTE", precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getLote() {
		return super.getLong("lote");
	}
	public void setLote(Long lote) {
		super.put("lote", lote);
	}
	
	@Column(name="APENAS_COBRANCA", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getApenas_cobranca() {
		return super.getString("apenas_cobranca");
	}
	public void setApenas_cobranca(String apenas_cobranca) {
		super.put("apenas_cobranca", apenas_cobranca);
	}
	
	@Column(name="PROTESTO", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getProtesto() {
		return super.getString("protesto");
	}
	public void setProtesto(String protesto) {
		super.put("protesto", protesto);
	}
	
	/**
	 * ULTIMO_ITEM, ULTIMO_DESC and ULTIMO_ENCARGO share this mapping. Each is an optional Long
	 * capped at ten digits and stored under its own key.
	 */
	@Column(name="ULTIMO_ITEM", precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getUltimo_item() {
		return super.getLong("ultimo_item");
	}
	public void setUltimo_item(Long ultimo_item) {
		super.put("ultimo_item", ultimo_item);
	}
	
	@Column(name="ULTIMO_DESC", precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getUltimo_desc() {
		return super.getLong("ultimo_desc");
	}
	public void setUltimo_desc(Long ultimo_desc) {
		super.put("ultimo_desc", ultimo_desc);
	}
	
	@Column(name="ULTIMO_ENCARGO", precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getUltimo_encargo() {
		return super.getLong("ultimo_encargo");
	}
	public void setUltimo_encargo(Long ultimo_encargo) {
		super.put("ultimo_encargo", ultimo_encargo);
	}
	
	@Column(name="DATA_DE_PROTESTO", length=23)
	public Date getData_de_protesto() {
		return super.getDate("data_de_protesto");
	}
	public void setData_de_protesto(Date data_de_protesto) {
		super.put("data_de_protesto", data_de_protesto);
	}
	
	@Column(name="DATA_CANC_PROTESTO", length=23)
	public Date getData_canc_protesto() {
		return super.getDate("data_canc_protesto");
	}
	public void setData_canc_protesto(Date data_canc_protesto) {
		super.put("data_canc_protesto", data_canc_protesto);
	}
	
	@Column(name="IDENT_CONTABIL", length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getIdent_contabil() {
		return super.getString("ident_contabil");
	}
	public void setIdent_contabil(String ident_contabil) {
		super.put("ident_contabil", ident_contabil);
	}
	
	/**
	 * TIPO_DOC and NUM_DOC are optional text of up to 20 characters each.
	 */
	@Column(name="TIPO_DOC", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTipo_doc() {
		return super.getString("tipo_doc");
	}
	public void setTipo_doc(String tipo_doc) {
		super.put("tipo_doc", tipo_doc);
	}
	
	@Column(name="NUM_DOC", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getNum_doc() {
		return super.getString("num_doc");
	}
	public void setNum_doc(String num_doc) {
		super.put("num_doc", num_doc);
	}
	
	@Column(name="DT_GERACAO_DOC", length=23)
	public Date getDt_geracao_doc() {
		return super.getDate("dt_geracao_doc");
	}
	public void setDt_geracao_doc(Date dt_geracao_doc) {
		super.put("dt_geracao_doc", dt_geracao_doc);
	}
	
	@Column(name="DT_EMISSAO_DOC", length=23)
	public Date getDt_emissao_doc() {
		return super.getDate("dt_emissao_doc");
	}
	public void setDt_emissao_doc(Date dt_emissao_doc) {
		super.put("dt_emissao_doc", dt_emissao_doc);
	}
	
	@Column(name="GERA_DOC", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getGera_doc() {
		return super.getString("gera_doc");
	}
	public void setGera_doc(String gera_doc) {
		super.put("gera_doc", gera_doc);
	}
	
	@Column(name="DATA_COB_JUDICIAL", length=23)
	public Date getData_cob_judicial() {
		return super.getDate("data_cob_judicial");
	}
	public void setData_cob_judicial(Date data_cob_judicial) {
		super.put("data_cob_judicial", data_cob_judicial);
	}
	
	@Column(name="DATA_CANC_COB_JUD", length=23)
	public Date getData_canc_cob_jud() {
		return super.getDate("data_canc_cob_jud");
	}
	public void setData_canc_cob_jud(Date data_canc_cob_jud) {
		super.put("data_canc_cob_jud", data_canc_cob_jud);
	}
	
	/**
	 * This is an optional one-character flag. It is stored independently of DATA_COB_JUDICIAL and
	 * DATA_CANC_COB_JUD, and this class does not keep them consistent with each other.
	 */
	@Column(name="COBR_JUDICIAL", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getCobr_judicial() {
		return super.getString("cobr_judicial");
	}
	public void setCobr_judicial(String cobr_judicial) {
		super.put("cobr_judicial", cobr_judicial);
	}
	
	/**
	 * CURSO, TURNO, CURRICULO and UNID_FISICA are optional text columns, each limited to 20
	 * characters.
	 */
	@Column(name="CURSO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}
	public void setCurso(String curso) {
		super.put("curso", curso);
	}
	
	@Column(name="TURNO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTurno() {
		return super.getString("turno");
	}
	public void setTurno(String turno) {
		super.put("turno", turno);
	}
	
	@Column(name="CURRICULO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCurriculo() {
		return super.getString("curriculo");
	}
	public void setCurriculo(String curriculo) {
		super.put("curriculo", curriculo);
	}
	
	@Column(name="UNID_FISICA", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUnid_fisica() {
		return super.getString("unid_fisica");
	}
	public void setUnid_fisica(String unid_fisica) {
		super.put("unid_fisica", unid_fisica);
	}
	
	/**
	 * This column is optional and separate from the required DATA_DE_VENCIMENTO. Nothing in this
	 * class copies a value from one to the other.
	 */
	@Column(name="DATA_DE_VENCIMENTO_ORIG", length=23)
	public Date getData_de_vencimento_orig() {
		return super.getDate("data_de_vencimento_orig");
	}
	public void setData_de_vencimento_orig(Date data_de_vencimento_orig) {
		super.put("data_de_vencimento_orig", data_de_vencimento_orig);
	}
	
	/**
	 * The twenty FL_FIELD columns, 01 through 20, share one mapping: optional text of up to 2000
	 * characters. Each is stored under its own key, from fl_field_01 to fl_field_20, so each
	 * getter and setter must stay paired by number.
	 */
	@Column(name="FL_FIELD_01", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		return super.getString("fl_field_01");
	}
	public void setFl_field_01(String fl_field_01) {
		super.put("fl_field_01", fl_field_01);
	}
	
	/**
	 * ESTORNO is an optional one-character flag. The date in DT_ESTORNO below is stored
	 * independently of it.
	 */
	@Column(name="ESTORNO", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getEstorno() {
		return super.getString("estorno");
	}
	public void setEstorno(String estorno) {
		super.put("estorno", estorno);
	}
	
	@Column(name="DT_ESTORNO", length=23)
	public Date getDt_estorno() {
		return super.getDate("dt_estorno");
	}
	public void setDt_estorno(Date dt_estorno) {
		super.put("dt_estorno", dt_estorno);
	}
	
	@Column(name="FL_FIELD_02", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_02() {
		return super.getString("fl_field_02");
	}
	public void setFl_field_02(String fl_field_02) {
		super.put("fl_field_02", fl_field_02);
	}
	
	@Column(name="FL_FIELD_03", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_03() {
		return super.getString("fl_field_03");
	}
	public void setFl_field_03(String fl_field_03) {
		super.put("fl_field_03", fl_field_03);
	}
	
	@Column(name="FL_FIELD_04", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_04() {
		return super.getString("fl_field_04");
	}
	public void setFl_field_04(String fl_field_04) {
		super.put("fl_field_04", fl_field_04);
	}
	
	@Column(name="FL_FIELD_05", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_05() {
		return super.getString("fl_field_05");
	}
	public void setFl_field_05(String fl_field_05) {
		super.put("fl_field_05", fl_field_05);
	}
	
	@Column(name="FL_FIELD_06", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_06() {
		return super.getString("fl_field_06");
	}
	public void setFl_field_06(String fl_field_06) {
		super.put("fl_field_06", fl_field_06);
	}
	
	@Column(name="FL_FIELD_07", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_07() {
		return super.getString("fl_field_07");
	}
	public void setFl_field_07(String fl_field_07) {
		super.put("fl_field_07", fl_field_07);
	}
	
	@Column(name="FL_FIELD_08", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_08() {
		return super.getString("fl_field_08");
	}
	public void setFl_field_08(String fl_field_08) {
		super.put("fl_field_08", fl_field_08);
	}
	
	@Column(name="FL_FIELD_09", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_09() {
		return super.getString("fl_field_09");
	}
	public void setFl_field_09(String fl_field_09) {
		super.put("fl_field_09", fl_field_09);
	}
	
	@Column(name="FL_FIELD_10", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_10() {
		return super.getString("fl_field_10");
	}
	public void setFl_field_10(String fl_field_10) {
		super.put("fl_field_10", fl_field_10);
	}
	
	@Column(name="FL_FIELD_11", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_11() {
		return super.getString("fl_field_11");
	}
	public void setFl_field_11(String fl_field_11) {
		super.put("fl_field_11", fl_field_11);
	}
	
	@Column(name="FL_FIELD_12", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_12() {
		return super.getString("fl_field_12");
	}
	public void setFl_field_12(String fl_field_12) {
		super.put("fl_field_12", fl_field_12);
	}
	
	@Column(name="FL_FIELD_13", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_13() {
		return super.getString("fl_field_13");
	}
	public void setFl_field_13(String fl_field_13) {
		super.put("fl_field_13", fl_field_13);
	}
	
	@Column(name="FL_FIELD_14", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_14() {
		return super.getString("fl_field_14");
	}
	public void setFl_field_14(String fl_field_14) {
		super.put("fl_field_14", fl_field_14);
	}
	
	@Column(name="FL_FIELD_15", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_15() {
		return super.getString("fl_field_15");
	}
	public void setFl_field_15(String fl_field_15) {
		super.put("fl_field_15", fl_field_15);
	}
	
	@Column(name="FL_FIELD_16", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_16() {
		return super.getString("fl_field_16");
	}
	public void setFl_field_16(String fl_field_16) {
		super.put("fl_field_16", fl_field_16);
	}
	
	@Column(name="FL_FIELD_17", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_17() {
		return super.getString("fl_field_17");
	}
	public void setFl_field_17(String fl_field_17) {
		super.put("fl_field_17", fl_field_17);
	}
	
	@Column(name="FL_FIELD_18", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_18() {
		return super.getString("fl_field_18");
	}
	public void setFl_field_18(String fl_field_18) {
		super.put("fl_field_18", fl_field_18);
	}
	
	@Column(name="FL_FIELD_19", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_19() {
		return super.getString("fl_field_19");
	}
	public void setFl_field_19(String fl_field_19) {
		super.put("fl_field_19", fl_field_19);
	}
	
	@Column(name="FL_FIELD_20", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_20() {
		return super.getString("fl_field_20");
	}
	public void setFl_field_20(String fl_field_20) {
		super.put("fl_field_20", fl_field_20);
	}
	
	@Column(name="AR", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getAr() {
		return super.getString("ar");
	}
	public void setAr(String ar) {
		super.put("ar", ar);
	}
	
	@Transient
	public Serializable getPK() {
		return getCobranca();
	}
}

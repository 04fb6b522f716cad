/*
 * Maps one row of the LY_OPCOES_FINAN table to a JPA entity whose column values are kept in the
 * inherited Entidade store rather than in Java fields. Each getter reads a lowercase key through a
 * typed super.getX call, and the matching setter writes the same key with super.put. The mapping
 * and Bean Validation annotations sit on the getters, so the persistence provider uses property
 * access. OPCAO is the identity-generated key, and getPK returns it as the primary key. The other
 * columns are one-character codes, dates, small integers and two codes of up to 20 characters.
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
@Table(name = "LY_OPCOES_FINAN")
public class Ly_opcoes_finan extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database assigns OPCAO on insert, so it stays null on a new instance until that instance
	 * is persisted. The Digits rule limits it to ten integer digits, which is far below the range
	 * of Long.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "OPCAO", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getOpcao() {
		// The key string "opcao" must match the one in setOpcao exactly. If the two differ, a
		// value that is set is never read back, and getPK sees null.
		return super.getLong("opcao");
	}

	public void setOpcao(Long opcao) {
		super.put("opcao", opcao);
	}

	/**
	 * ANO is rejected when null, both by validation and by the column. With Digits(integer = 4),
	 * 2024 passes but 10000 fails, even though a Short can hold up to 32767.
	 */
	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno() {
		return super.getShort("ano");
	}

	public void setAno(Short ano) {
		super.put("ano", ano);
	}

	/**
	 * A Byte can hold 100, but Digits(integer = 2) rejects it because it has three digits, so 99
	 * is the largest value that validates. Any setter taking a wider number must narrow it to Byte
	 * first.
	 */
	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getPeriodo() {
		return super.getByte("periodo");
	}

	public void setPeriodo(Byte periodo) {
		super.put("periodo", periodo);
	}

	/**
	 * Each length-1 column uses Size(max = 1), so a two-character string fails validation. Null
	 * passes, because Size ignores null and the column is nullable.
	 */
	@Column(name = "TRANCAMENTO_COB", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getTrancamento_cob() {
		return super.getString("trancamento_cob");
	}

	public void setTrancamento_cob(String trancamento_cob) {
		super.put("trancamento_cob", trancamento_cob);
	}

	@Column(name = "TRANC_COB_INTEGRAL", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getTranc_cob_integral() {
		return super.getString("tranc_cob_integral");
	}

	public void setTranc_cob_integral(String tranc_cob_integral) {
		super.put("tranc_cob_integral", tranc_cob_integral);
	}

	/**
	 * The value is read and written as a java.util.Date under the key "data_limite_tranc". No
	 * validation constraint applies to it.
	 */
	@Column(name = "DATA_LIMITE_TRANC", length = 23)
	public Date getData_limite_tranc() {
		return super.getDate("data_limite_tranc");
	}

	public void setData_limite_tranc(Date data_limite_tranc) {
		super.put("data_limite_tranc", data_limite_tranc);
	}

	@Column(name = "TRANC_COB_PROPORCI", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getTranc_cob_proporci() {
		return super.getString("tranc_cob_proporci");
	}

	public void setTranc_cob_proporci(String tranc_cob_proporci) {
		super.put("tranc_cob_proporci", tranc_cob_proporci);
	}

	/**
	 * Digits(integer = 3) accepts up to 999, so 1000 fails validation. Null is allowed.
	 */
	@Column(name = "DIA_LIMITE_TRANC", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getDia_limite_tranc() {
		return super.getShort("dia_limite_tranc");
	}

	public void setDia_limite_tranc(Short dia_limite_tranc) {
		super.put("dia_limite_tranc", dia_limite_tranc);
	}

	/**
	 * The CANCELAMENTO columns repeat the column shape of the TRANCAMENTO group: a one-character
	 * code, an INTEGRAL code, a limit date, a PROPORCI code and a three-digit day limit.
	 */
	@Column(name = "CANCELAMENTO_COB", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getCancelamento_cob() {
		return super.getString("cancelamento_cob");
	}

	public void setCancelamento_cob(String cancelamento_cob) {
		super.put("cancelamento_cob", cancelamento_cob);
	}

	@Column(name = "CANC_COB_INTEGRAL", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getCanc_cob_integral() {
		return super.getString("canc_cob_integral");
	}

	public void setCanc_cob_integral(String canc_cob_integral) {
		super.put("canc_cob_integral", canc_cob_integral);
	}

	@Column(name = "DATA_LIMITE_CANC", length = 23)
	public Date getData_limite_canc() {
		return super.getDate("data_limite_canc");
	}

	public void setData_limite_canc(Date data_limite_canc) {
		super.put("data_limite_canc", data_limite_canc);
	}

	@Column(name = "CANC_COB_PROPORCI", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getCanc_cob_proporci() {
		return super.getString("canc_cob_proporci");
	}

	public void setCanc_cob_proporci(String canc_cob_proporci) {
		super.put("canc_cob_proporci", canc_cob_proporci);
	}

	@Column(name = "DIA_LIMITE_CANC", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getDia_limite_canc() {
		return super.getShort("dia_limite_canc");
	}

	public void setDia_limite_canc(Short dia_limite_canc) {
		super.put("dia_limite_canc", dia_limite_canc);
	}

	/**
	 * The DISPENSA columns repeat the same five-column shape as the TRANCAMENTO and CANCELAMENTO
	 * groups.
	 */
	@Column(name = "DISPENSA_COB", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getDispensa_cob() {
		return super.getString("dispensa_cob");
	}

	public void setDispensa_cob(String dispensa_cob) {
		super.put("dispensa_cob", dispensa_cob);
	}

	@Column(name = "DISP_COB_INTEGRAL", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getDisp_cob_integral() {
		return super.getString("disp_cob_integral");
	}

	public void setDisp_cob_integral(String disp_cob_integral) {
		super.put("disp_cob_integral", disp_cob_integral);
	}

	@Column(name = "DATA_LIMITE_DISP", length = 23)
	public Date getData_limite_disp() {
		return super.getDate("data_limite_disp");
	}

	public void setData_limite_disp(Date data_limite_disp) {
		super.put("data_limite_disp", data_limite_disp);
	}

	@Column(name = "DISP_COB_PROPORCI", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getDisp_cob_proporci() {
		return super.getString("disp_cob_proporci");
	}

	public void setDisp_cob_proporci(String disp_cob_proporci) {
		super.put("disp_cob_proporci", disp_cob_proporci);
	}

	@Column(name = "DIA_LIMITE_DISP", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getDia_limite_disp() {
		return super.getShort("dia_limite_disp");
	}

	public void setDia_limite_disp(Short dia_limite_disp) {
		super.put("dia_limite_disp", dia_limite_disp);
	}

	@Column(name = "SERIE_INCOMPL", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getSerie_incompl() {
		return super.getString("serie_incompl");
	}

	public void setSerie_incompl(String serie_incompl) {
		super.put("serie_incompl", serie_incompl);
	}

	@Column(name = "RESTITUICAO", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getRestituicao() {
		return super.getString("restituicao");
	}

	public void setRestituicao(String restituicao) {
		super.put("restituicao", restituicao);
	}

	@Column(name = "DIVIDAS_PARCELADAS", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getDividas_parceladas() {
		return super.getString("dividas_parceladas");
	}

	public void setDividas_parceladas(String dividas_parceladas) {
		super.put("dividas_parceladas", dividas_parceladas);
	}

	/**
	 * Unlike ANO, ANO_INICIAL may be null. When it is set, it is held to four digits, so 9999
	 * passes and 10000 fails.
	 */
	@Column(name = "ANO_INICIAL", precision = 4, scale = 0)
	@Digits(integer = 4, fraction = 0)
	public Short getAno_inicial() {
		return super.getShort("ano_inicial");
	}

	public void setAno_inicial(Short ano_inicial) {
		super.put("ano_inicial", ano_inicial);
	}

	/**
	 * MES_INICIAL has the same Byte-against-Digits limit as PERIODO: 99 passes and 100 fails.
	 */
	@Column(name = "MES_INICIAL", precision = 2, scale = 0)
	@Digits(integer = 2, fraction = 0)
	public Byte getMes_inicial() {
		return super.getByte("mes_inicial");
	}

	public void setMes_inicial(Byte mes_inicial) {
		super.put("mes_inicial", mes_inicial);
	}

	/**
	 * PARCELAS may be null. When it is set, Digits(integer = 3) caps it at 999.
	 */
	@Column(name = "PARCELAS", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getParcelas() {
		return super.getShort("parcelas");
	}

	public void setParcelas(Short parcelas) {
		super.put("parcelas", parcelas);
	}

	@Column(name = "DIA_LIMITE_PARC_MES", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getDia_limite_parc_mes() {
		return super.getShort("dia_limite_parc_mes");
	}

	public void setDia_limite_parc_mes(Short dia_limite_parc_mes) {
		super.put("dia_limite_parc_mes", dia_limite_parc_mes);
	}

	/**
	 * GERA_DIVIDA_CHEQUE is NotNull and not nullable, so a new instance must have it set before
	 * validation or persist. Otherwise a constraint violation is raised.
	 */
	@Column(name = "GERA_DIVIDA_CHEQUE", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getGera_divida_cheque() {
		return super.getString("gera_divida_cheque");
	}

	public void setGera_divida_cheque(String gera_divida_cheque) {
		super.put("gera_divida_cheque", gera_divida_cheque);
	}

	/**
	 * CODIGO_LANC allows up to 20 characters, so a 21-character code fails validation.
	 */
	@Column(name = "CODIGO_LANC", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCodigo_lanc() {
		return super.getString("codigo_lanc");
	}

	public void setCodigo_lanc(String codigo_lanc) {
		super.put("codigo_lanc", codigo_lanc);
	}

	@Column(name = "MATRICULA_AVULSA", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getMatricula_avulsa() {
		return super.getString("matricula_avulsa");
	}

	public void setMatricula_avulsa(String matricula_avulsa) {
		super.put("matricula_avulsa", matricula_avulsa);
	}

	@Column(name = "DESC_RESTITUICAO", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getDesc_restituicao() {
		return super.getString("desc_restituicao");
	}

	public void setDesc_restituicao(String desc_restituicao) {
		super.put("desc_restituicao", desc_restituicao);
	}

	@Column(name = "AJUSTA_DESC_DIVPARC", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getAjusta_desc_divparc() {
		return super.getString("ajusta_desc_divparc");
	}

	public void setAjusta_desc_divparc(String ajusta_desc_divparc) {
		super.put("ajusta_desc_divparc", ajusta_desc_divparc);
	}

	@Column(name = "TIPO_EVENTO", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getTipo_evento() {
		return super.getString("tipo_evento");
	}

	public void setTipo_evento(String tipo_evento) {
		super.put("tipo_evento", tipo_evento);
	}

	/**
	 * PERDE_BOLSA_PARCATUAL must be set on every new instance, like GERA_DIVIDA_CHEQUE.
	 */
	@Column(name = "PERDE_BOLSA_PARCATUAL", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getPerde_bolsa_parcatual() {
		return super.getString("perde_bolsa_parcatual");
	}

	public void setPerde_bolsa_parcatual(String perde_bolsa_parcatual) {
		super.put("perde_bolsa_parcatual", perde_bolsa_parcatual);
	}

	/**
	 * REMOVE_DIV_MATR_AVULSA is another NotNull one-character column, so it must be set before
	 * saving.
	 */
	@Column(name = "REMOVE_DIV_MATR_AVULSA", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getRemove_div_matr_avulsa() {
		return super.getString("remove_div_matr_avulsa");
	}

	public void setRemove_div_matr_avulsa(String remove_div_matr_avulsa) {
		super.put("remove_div_matr_avulsa", remove_div_matr_avulsa);
	}

	@Column(name = "CODIGO_LANC_FINANC", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCodigo_lanc_financ() {
		return super.getString("codigo_lanc_financ");
	}

	public void setCodigo_lanc_financ(String codigo_lanc_financ) {
		super.put("codigo_lanc_financ", codigo_lanc_financ);
	}

	/**
	 * DIA_LIMITE_CRED and DATA_LIMITE_CRED are declared with the same column definitions on
	 * Ly_opcoes_finan_trava.
	 */
	@Column(name = "DIA_LIMITE_CRED", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getDia_limite_cred() {
		return super.getShort("dia_limite_cred");
	}

	public void setDia_limite_cred(Short dia_limite_cred) {
		super.put("dia_limite_cred", dia_limite_cred);
	}

	@Column(name = "DATA_LIMITE_CRED", length = 23)
	public Date getData_limite_cred() {
		return super.getDate("data_limite_cred");
	}

	public void setData_limite_cred(Date data_limite_cred) {
		super.put("data_limite_cred", data_limite_cred);
	}

	@Column(name = "PRAZO_PRE_ACORDO", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getPrazo_pre_acordo() {
		return super.getShort("prazo_pre_acordo");
	}

	public void setPrazo_pre_acordo(Short prazo_pre_acordo) {
		super.put("prazo_pre_acordo", prazo_pre_acordo);
	}

	@Column(name = "CRIAR_COB_ARRASTO_BOL", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getCriar_cob_arrasto_bol() {
		return super.getString("criar_cob_arrasto_bol");
	}

	public void setCriar_cob_arrasto_bol(String criar_cob_arrasto_bol) {
		super.put("criar_cob_arrasto_bol", criar_cob_arrasto_bol);
	}

	@Column(name = "CRIAR_COB_PRORROGACAO", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getCriar_cob_prorrogacao() {
		return super.getString("criar_cob_prorrogacao");
	}

	public void setCriar_cob_prorrogacao(String criar_cob_prorrogacao) {
		super.put("criar_cob_prorrogacao", criar_cob_prorrogacao);
	}

	@Column(name = "NUM_DIAS", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getNum_dias() {
		return super.getShort("num_dias");
	}

	public void setNum_dias(Short num_dias) {
		super.put("num_dias", num_dias);
	}

	@Override
	@Transient
	public Serializable getPK() {
		return getOpcao();
	}
}

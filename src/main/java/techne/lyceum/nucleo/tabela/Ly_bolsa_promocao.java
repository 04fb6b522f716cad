package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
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

/**
 * TABELA LY_BOLSA_PROMOCAO
	PROMOÇÕES DE BOLSAS DE ESTUDO
 * TIPO_BOLSA: TIPO DA PROMOÇÃO
 * PERC_VALOR: SE É DE PERCENTUAL OU VALOR
 * VALOR: VALOR DA PROMOÇÃO DE BÓLSA, %, VALOR FIXO
 * DTINI: DATA DE INICIO DE VALIDADE DA BÓLSA
 * DTFIM: DATA FINAL DE VALIDADE DA BÓLSA
 * DTINI_VALIDADE: DATA INICIO PERMITIDA DE CADASTRO
 * DTFIM_VALIDADE: DATA FINAL PERMITIDA DE CADASTRO
 * ENTIDADE: ÓRGÃO/INSTITUIÇÃO QUE CONCEDEU A BÓLSA
 * MESINI: MÊS DE INÍCIO DE CONCESSÃO DA BÓLSA
 * MESFIM: MÊS FINAL DE CONCESSÃO DA BÓLSA
 * ANOINI: ANO INICIO DE CONCESSÃO DE BÓLSA
 * ANOFIM: ANO FINAL DE CONCESSÃO DE BÓLSA
 * UNIDADE_ENS: UNIDADE DE ENSINO PARA APLICAR A BÓLSA
 * CURSO: CURSO PARA APLICAÇÃO DA BÓLSA
 * TURNO: TURNO PARA APLICAÇÃO DA BÓLSA
 * CURRICULO: CURRÍCULO PARA APLICAÇÃO DA BÓLSA
 * UNIDADE_FIS: UNIDADE FÍSICA PARA APLICAÇÃO DA BÓLSA
	
 */

@Entity
@Table(name="LY_BOLSA_PROMOCAO")
public class Ly_bolsa_promocao extends Entidade
implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="ID_BOLSA_PROMOCAO", nullable=false, precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getId_bolsa_promocao() {
		return super.getLong("id_bolsa_promocao");
	}

	public void setId_bolsa_promocao(Long id_bolsa_promocao) {
		super.put("id_bolsa_promocao",id_bolsa_promocao);
	}

	@Column(name="DESCRICAO", nullable=false, length=2000)
	@NotNull
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(String descricao) {
		super.put("descricao",descricao);
	}

	@Column(name="TIPO_BOLSA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTipo_bolsa() {
		return super.getString("tipo_bolsa");
	}

	public void setTipo_bolsa(String tipo_bolsa) {
		super.put("tipo_bolsa",tipo_bolsa);
	}

	/**
	 * PERC_VALOR is free text of up to 15 characters. This class does not enforce any fixed set of
	 * allowed values.
	 */
	@Column(name="PERC_VALOR", nullable=false, length=15)
	@NotNull
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getPerc_valor() {
		return super.getString("perc_valor");
	}

	public void setPerc_valor(String perc_valor) {
		super.put("perc_valor",perc_valor);
	}

	@Column(name="VALOR", nullable=false, precision=14, scale=6)
	@NotNull
	@Digits(integer=14, fraction=6)
	public BigDecimal getValor() {
		return super.getBigDecimal("valor");
	}

	public void setValor(BigDecimal valor) {
		// Every value is rescaled to the column's six decimals before it is stored, rounding half
		// up. For example, 12.3456785 becomes 12.345679 and 10 becomes 10.000000. Null is passed
		// through unchanged, so @NotNull still reports it. Because of this rounding, @Digits can
		// only fail on the integer part.
		super.put("valor",valor == null ? null : valor.setScale(6, RoundingMode.HALF_UP));
	}

	@Column(name="MOTIVO", length=50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getMotivo() {
		return super.getString("motivo");
	}

	public void setMotivo(String motivo) {
		super.put("motivo",motivo);
	}

	/**
	 * All four dates are optional, and this class does not check that a start date falls before
	 * its end date.
	 */
	@Column(name="DTINI", length=23)
	public Date getDtini() {
		return super.getDate("dtini");
	}

	public void setDtini(Date dtini) {
		super.put("dtini",dtini);
	}

	@Column(name="DTFIM", length=23)
	public Date getDtfim() {
		return super.getDate("dtfim");
	}

	public void setDtfim(Date dtfim) {
		super.put("dtfim",dtfim);
	}

	@Column(name="DTINI_VALIDADE", length=23)
	public Date getDtini_validade() {
		return super.getDate("dtini_validade");
	}

	public void setDtini_validade(Date dtini_validade) {
		super.put("dtini_validade",dtini_validade);
	}

	@Column(name="DTFIM_VALIDADE", length=23)
	public Date getDtfim_validade() {
		return super.getDate("dtfim_validade");
	}

	public void setDtfim_validade(Date dtfim_validade) {
		super.put("dtfim_validade",dtfim_validade);
	}

	@Column(name="ENTIDADE", length=50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getEntidade() {
		return super.getString("entidade");
	}

	public void setEntidade(String entidade) {
		super.put("entidade",entidade);
	}

	@Column(name="MESINI", nullable=false, precision=2, scale=0)
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getMesini() {
		return super.getByte("mesini");
	}

	public void setMesini(Byte mesini) {
		super.put("mesini",mesini);
	}

	@Column(name="MESFIM", precision=2, scale=0)
	@Digits(integer=2, fraction=0)
	public Byte getMesfim() {
		return super.getByte("mesfim");
	}

	public void setMesfim(Byte mesfim) {
		super.put("mesfim",mesfim);
	}

	@Column(name="ANOINI", nullable=false, precision=4, scale=0)
	@NotNull
	@Digits(integer=4, fraction=0)
	public Short getAnoini() {
		return super.getShort("anoini");
	}

	public void setAnoini(Short anoini) {
		super.put("anoini",anoini);
	}

	@Column(name="ANOFIM", precision=4, scale=0)
	@Digits(integer=4, fraction=0)
	public Short getAnofim() {
		return super.getShort("anofim");
	}

	public void setAnofim(Short anofim) {
		super.put("anofim",anofim);
	}

	/**
	 * All of the scope columns from UNIDADE_ENS to UNIDADE_FIS are optional.
	 */
	@Column(name="UNIDADE_ENS", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUnidade_ens() {
		return super.getString("unidade_ens");
	}

	public void setUnidade_ens(String unidade_ens) {
		super.put("unidade_ens",unidade_ens);
	}

	@Column(name="CURSO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}

	public void setCurso(String curso) {
		super.put("curso",curso);
	}

	@Column(name="TURNO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTurno() {
		return super.getString("turno");
	}

	public void setTurno(String turno) {
		super.put("turno",turno);
	}

	@Column(name="CURRICULO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCurriculo() {
		return super.getString("curriculo");
	}

	public void setCurriculo(String curriculo) {
		super.put("curriculo",curriculo);
	}

	@Column(name="UNIDADE_FIS", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUnidade_fis() {
		return super.getString("unidade_fis");
	}

	public void setUnidade_fis(String unidade_fis) {
		super.put("unidade_fis",unidade_fis);
	}

	@Override
	@Transient
	public Serializable getPK()
	{
		// The key is a single column, so this returns the bare Long rather than a key object. It
		// is null until an id is assigned.
		return getId_bolsa_promocao();
	}
}

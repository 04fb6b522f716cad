/*
 * Maps one row of the LY_UNIDADE_FISICA table to a JPA entity whose column values are held in the
 * inherited Entidade store rather than in Java fields. Each setter writes a value under a
 * lowercase key with super.put, and the paired getter reads it back under the same key with a
 * typed super.get call. JPA and Bean Validation read their annotations from the getters, so the
 * provider maps and the validator checks whatever those getters return. The three area setters
 * round their BigDecimal to two decimals before storing it. getPK returns the UNIDADE_FIS code as
 * the entity's identity for code that works with Entidade in general.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Representa o mapeamento da tabela LY_UNIDADE_FISICA no banco de dados
 */
@Entity
@Table(name="LY_UNIDADE_FISICA")
public class Ly_unidade_fisica extends Entidade implements Serializable {

  /**
   * Kept fixed so serialized instances stay readable across compatible changes to the class;
   * changing it makes earlier serialized forms fail to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Cria a entidade Ly_unidade_fisica.
   */
  public Ly_unidade_fisica() {
    // JPA needs this public no-argument constructor to create the entity when it loads a row. No
    // column value is set until a setter or the provider fills it.
    super();
  }

	@Id
	@Column(name="UNIDADE_FIS", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUnidade_fis() {
		// The key passed to getString must match the one setUnidade_fis uses character for
		// character. If they differed, the getter would read a different or absent entry, and
		// getPK would return it too.
		return super.getString("unidade_fis");
	}
	public void setUnidade_fis(String unidade_fis) {
		// The code is handed to the store exactly as given; this method does no trimming, case
		// change or length check.
		super.put("unidade_fis",unidade_fis);
	}

	@Column(name="NOME_COMP", nullable=false, length=100)
	@NotNull
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getNome_comp() {
		return super.getString("nome_comp");
	}
	public void setNome_comp(String nome_comp) {
		super.put("nome_comp",nome_comp);
	}

	/**
	 * This column is optional: null passes, and any string of at most 50 characters passes.
	 */
	@Column(name="NOME_ABREV", length=50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getNome_abrev() {
		return super.getString("nome_abrev");
	}
	public void setNome_abrev(String nome_abrev) {
		super.put("nome_abrev",nome_abrev);
	}

	@Column(name="ENDERECO", nullable=false, length=50)
	@NotNull
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getEndereco() {
		return super.getString("endereco");
	}
	public void setEndereco(String endereco) {
		super.put("endereco",endereco);
	}

	/**
	 * The address number is kept as text of up to 15 characters, so values that are not digits are
	 * accepted; nothing here parses it as a number.
	 */
	@Column(name="END_NUM", nullable=false, length=15)
	@NotNull
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getEnd_num() {
		return super.getString("end_num");
	}
	public void setEnd_num(String end_num) {
		super.put("end_num",end_num);
	}

	@Column(name="END_COMPL", length=50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getEnd_compl() {
		return super.getString("end_compl");
	}
	public void setEnd_compl(String end_compl) {
		super.put("end_compl",end_compl);
	}

	@Column(name="BAIRRO", length=50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getBairro() {
		return super.getString("bairro");
	}
	public void setBairro(String bairro) {
		super.put("bairro",bairro);
	}

	@Column(name="MUNICIPIO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getMunicipio() {
		return super.getString("municipio");
	}
	public void setMunicipio(String municipio) {
		super.put("municipio",municipio);
	}

	@Column(name="CEP", nullable=false, length=9)
	@NotNull
	@Size(max=9, message="deve ter no máximo {max} caracteres")
	public String getCep() {
		return super.getString("cep");
	}
	public void setCep(String cep) {
		super.put("cep",cep);
	}

	@Column(name="CAIXA_POSTAL", length=15)
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getCaixa_postal() {
		return super.getString("caixa_postal");
	}
	public void setCaixa_postal(String caixa_postal) {
		super.put("caixa_postal",caixa_postal);
	}

	@Column(name="FONE", length=30)
	@Size(max=30, message="deve ter no máximo {max} caracteres")
	public String getFone() {
		return super.getString("fone");
	}
	public void setFone(String fone) {
		super.put("fone",fone);
	}

	@Column(name="FAX", length=30)
	@Size(max=30, message="deve ter no máximo {max} caracteres")
	public String getFax() {
		return super.getString("fax");
	}
	public void setFax(String fax) {
		super.put("fax",fax);
	}

	@Column(name="CGC", length=19)
	@Size(max=19, message="deve ter no máximo {max} caracteres")
	public String getCgc() {
		return super.getString("cgc");
	}
	public void setCgc(String cgc) {
		super.put("cgc",cgc);
	}

	@Column(name="E_MAIL", length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getE_mail() {
		return super.getString("e_mail");
	}
	public void setE_mail(String e_mail) {
		super.put("e_mail",e_mail);
	}

	@Column(name="CCM", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCcm() {
		return super.getString("ccm");
	}
	public void setCcm(String ccm) {
		super.put("ccm",ccm);
	}

	/**
	 * At most two characters are accepted. A three-character value fails validation even though
	 * the setter stores it.
	 */
	@Column(name="MNEMONICO", length=2)
	@Size(max=2, message="deve ter no máximo {max} caracteres")
	public String getMnemonico() {
		return super.getString("mnemonico");
	}
	public void setMnemonico(String mnemonico) {
		super.put("mnemonico",mnemonico);
	}

	@Column(name="OUTRA_FACULDADE", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getOutra_faculdade() {
		return super.getString("outra_faculdade");
	}
	public void setOutra_faculdade(String outra_faculdade) {
		super.put("outra_faculdade",outra_faculdade);
	}

	@Column(name="WEB_SITE", length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getWeb_site() {
		return super.getString("web_site");
	}
	public void setWeb_site(String web_site) {
		super.put("web_site",web_site);
	}

	@Column(name="INSCR_ESTADUAL", length=50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getInscr_estadual() {
		return super.getString("inscr_estadual");
	}
	public void setInscr_estadual(String inscr_estadual) {
		super.put("inscr_estadual",inscr_estadual);
	}

	@Column(name="GRUPO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getGrupo() {
		return super.getString("grupo");
	}
	public void setGrupo(String grupo) {
		super.put("grupo",grupo);
	}

	@Column(name="TIPO", length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getTipo() {
		return super.getString("tipo");
	}
	public void setTipo(String tipo) {
		super.put("tipo",tipo);
	}

	@Column(name="CONDICAO_FUNC", length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getCondicao_func() {
		return super.getString("condicao_func");
	}
	public void setCondicao_func(String condicao_func) {
		super.put("condicao_func",condicao_func);
	}

	@Column(name="SITUACAO_LEGAL", length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getSituacao_legal() {
		return super.getString("situacao_legal");
	}
	public void setSituacao_legal(String situacao_legal) {
		super.put("situacao_legal",situacao_legal);
	}

	@Column(name="FORMA_OCUPACAO", length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getForma_ocupacao() {
		return super.getString("forma_ocupacao");
	}
	public void setForma_ocupacao(String forma_ocupacao) {
		super.put("forma_ocupacao",forma_ocupacao);
	}

	@Column(name="ITINERARIO", length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getItinerario() {
		return super.getString("itinerario");
	}
	public void setItinerario(String itinerario) {
		super.put("itinerario",itinerario);
	}

	/**
	 * This is the only Date column, and no validation annotation applies to it, so any Date or
	 * null is accepted. The value is read back through getDate under the same key the setter uses.
	 */
	@Column(name="STAMP_ATUALIZACAO", length=23)
	public Date getStamp_atualizacao() {
		return super.getDate("stamp_atualizacao");
	}
	public void setStamp_atualizacao(Date stamp_atualizacao) {
		super.put("stamp_atualizacao",stamp_atualizacao);
	}

	@Column(name="TITULAR_PREDIO", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getTitular_predio() {
		return super.getString("titular_predio");
	}
	public void setTitular_predio(String titular_predio) {
		super.put("titular_predio",titular_predio);
	}

	@Column(name="AREA_TERRENO", precision=10, scale=2)
	@Digits(integer=10, fraction=2)
	public BigDecimal getArea_terreno() {
		return super.getBigDecimal("area_terreno");
	}
	public void setArea_terreno(BigDecimal area_terreno) {
		// Null is stored as null so that setScale is never called on it, which would throw
		// NullPointerException. Any other value is rounded half up to two decimals: 150.005
		// becomes 150.01, 150.004 becomes 150.00, and 80 becomes 80.00. A scale change with
		// HALF_UP never throws ArithmeticException.
		super.put("area_terreno",area_terreno == null ? null : area_terreno.setScale(2,RoundingMode.HALF_UP));
	}

	@Column(name="ACESSO_NECESSIDADE_ESPECIAL", length=50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getAcesso_necessidade_especial() {
		return super.getString("acesso_necessidade_especial");
	}
	public void setAcesso_necessidade_especial(String acesso_necessidade_especial) {
		super.put("acesso_necessidade_especial",acesso_necessidade_especial);
	}

	@Column(name="ACESSO_DIFICIL", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getAcesso_dificil() {
		return super.getString("acesso_dificil");
	}
	public void setAcesso_dificil(String acesso_dificil) {
		super.put("acesso_dificil",acesso_dificil);
	}

	@Column(name="AREA_TENSA", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getArea_tensa() {
		return super.getString("area_tensa");
	}
	public void setArea_tensa(String area_tensa) {
		super.put("area_tensa",area_tensa);
	}

	/**
	 * LATITUDE and LONGITUDE are stored as free text of up to 15 characters, with no numeric or
	 * range check here.
	 */
	@Column(name="LATITUDE", length=15)
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getLatitude() {
		return super.getString("latitude");
	}
	public void setLatitude(String latitude) {
		super.put("latitude",latitude);
	}

	@Column(name="LONGITUDE", length=15)
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getLongitude() {
		return super.getString("longitude");
	}
	public void setLongitude(String longitude) {
		super.put("longitude",longitude);
	}

	@Column(name="IMOVEL_COMPARTILHADO", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getImovel_compartilhado() {
		return super.getString("imovel_compartilhado");
	}
	public void setImovel_compartilhado(String imovel_compartilhado) {
		super.put("imovel_compartilhado",imovel_compartilhado);
	}

	@Column(name="AREA_TOTAL_TERRENO", precision=10, scale=2)
	@Digits(integer=10, fraction=2)
	public BigDecimal getArea_total_terreno() {
		return super.getBigDecimal("area_total_terreno");
	}
	public void setArea_total_terreno(BigDecimal area_total_terreno) {
		// This setter follows the same null guard and HALF_UP rounding to two decimals as
		// setArea_terreno, so 1234.565 is stored as 1234.57.
		super.put("area_total_terreno",area_total_terreno == null ? null : area_total_terreno.setScale(2,RoundingMode.HALF_UP));
	}

	@Column(name="AREA_TOTAL_CONSTRUIDA", precision=10, scale=2)
	@Digits(integer=10, fraction=2)
	public BigDecimal getArea_total_construida() {
		return super.getBigDecimal("area_total_construida");
	}
	public void setArea_total_construida(BigDecimal area_total_construida) {
		// This setter uses the same rounding rule as the other area setters, so 99.995 is stored
		// as 100.00, which shows how rounding can carry into the integer part.
		super.put("area_total_construida",area_total_construida == null ? null : area_total_construida.setScale(2,RoundingMode.HALF_UP));
	}

	@Column(name="FL_FIELD_01", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		return super.getString("fl_field_01");
	}
	public void setFl_field_01(String fl_field_01) {
		super.put("fl_field_01",fl_field_01);
	}

	@Column(name="FL_FIELD_02", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_02() {
		return super.getString("fl_field_02");
	}
	public void setFl_field_02(String fl_field_02) {
		super.put("fl_field_02",fl_field_02);
	}

	@Column(name="FL_FIELD_03", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_03() {
		return super.getString("fl_field_03");
	}
	public void setFl_field_03(String fl_field_03) {
		super.put("fl_field_03",fl_field_03);
	}

	@Column(name="FL_FIELD_04", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_04() {
		return super.getString("fl_field_04");
	}
	public void setFl_field_04(String fl_field_04) {
		super.put("fl_field_04",fl_field_04);
	}

	@Column(name="FL_FIELD_05", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_05() {
		return super.getString("fl_field_05");
	}
	public void setFl_field_05(String fl_field_05) {
		super.put("fl_field_05",fl_field_05);
	}

	@Column(name="FL_FIELD_06", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_06() {
		return super.getString("fl_field_06");
	}
	public void setFl_field_06(String fl_field_06) {
		super.put("fl_field_06",fl_field_06);
	}

	@Column(name="FL_FIELD_07", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_07() {
		return super.getString("fl_field_07");
	}
	public void setFl_field_07(String fl_field_07) {
		super.put("fl_field_07",fl_field_07);
	}

	@Column(name="FL_FIELD_08", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_08() {
		return super.getString("fl_field_08");
	}
	public void setFl_field_08(String fl_field_08) {
		super.put("fl_field_08",fl_field_08);
	}

	@Column(name="FL_FIELD_09", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_09() {
		return super.getString("fl_field_09");
	}
	public void setFl_field_09(String fl_field_09) {
		super.put("fl_field_09",fl_field_09);
	}

	@Column(name="FL_FIELD_10", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_10() {
		return super.getString("fl_field_10");
	}
	public void setFl_field_10(String fl_field_10) {
		super.put("fl_field_10",fl_field_10);
	}

  @Override
  @Transient
	public Serializable getPK() {
	  // The store is read on each call, so the result follows later setUnidade_fis calls and is
	  // null until a code is set.
	  return this.getUnidade_fis();
	}

}

/*
 * Maps one row of the LY_CANDIDATO table onto a JPA entity keyed by the pair concurso and
 * candidato. Its column values live in the store inherited from Entidade, not in fields of this
 * class. Each getter reads a value by its lowercase column name and each setter puts it back under
 * that same name. Because @Id sits on getters, JPA uses property access and goes through these
 * accessors for every column. Bean Validation annotations on the getters repeat the column lengths
 * and required columns, decimal setters round to the column scale before storing, and getPK builds
 * the composite key object from the two key properties.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Candidato conforme inscrito no concurso.
 */
@Entity
@IdClass(Ly_candidatoId.class)
@Table(name = "LY_CANDIDATO")
public class Ly_candidato extends Entidade implements Serializable {

	/**
	 * The serial version is fixed and the class declares no instance fields of its own, so adding
	 * or removing accessors here leaves this number unchanged. The serialized shape depends on
	 * what Entidade holds.
	 */
	private static final long serialVersionUID = 1L;

	
	/** Chave primária. */
	@Id
	@Column(name = "CONCURSO", nullable = false, length = 20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getConcurso() {
		// Reads the first key part from the inherited store under "concurso". The string must
		// match the one the setter uses; a mismatch would leave the getter and setter on different
		// entries while both still compile.
		return super.getString("concurso"); 
	}
	public void setConcurso(String concurso) {
		// Setters do no checking of their own. An oversize or null value is stored as given and is
		// only rejected when Bean Validation later evaluates the constraints on the getter.
		super.put("concurso", concurso); 
	}

	

	/** Chave primária. */
	@Id
	@Column(name = "CANDIDATO", nullable = false, length = 20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCandidato() {
		// Second key part. Together with concurso it forms the composite identity, so the same
		// candidate code can occur under different contests as separate rows without clashing.
		return super.getString("candidato"); 
	}
	/**
	 * Writes under "candidato", the same key getCandidato reads and getPK copies into the
	 * Ly_candidatoId.
	 */
	public void setCandidato(String candidato) {
		super.put("candidato", candidato); 
	}

	

	@Column(name = "LINGUA", length = 20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getLingua() {
		return super.getString("lingua"); 
	}
	public void setLingua(String lingua) {
		super.put("lingua", lingua); 
	}

	


	@Column(name = "AREA", nullable = false, length = 20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getArea() {
		return super.getString("area"); 
	}
	public void setArea(String area) {
		super.put("area", area); 
	}

	

	@Column(name = "SALA", length = 20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getSala() {
		return super.getString("sala"); 
	}
	public void setSala(String sala) {
		super.put("sala", sala); 
	}

	

	@Column(name = "NOME_COMPL", nullable = false, length = 100)
	@NotNull
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getNome_compl() {
		return super.getString("nome_compl"); 
	}
	public void setNome_compl(String nome_compl) {
		super.put("nome_compl", nome_compl); 
	}

	

	@Column(name = "NOME_ABREV", length = 50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getNome_abrev() {
		return super.getString("nome_abrev"); 
	}
	public void setNome_abrev(String nome_abrev) {
		super.put("nome_abrev", nome_abrev); 
	}

	

	@Column(name = "DT_NASC", length = 23)
	public Date getDt_nasc() {
		return super.getDate("dt_nasc"); 
	}
	public void setDt_nasc(Date dt_nasc) {
		super.put("dt_nasc", dt_nasc); 
	}

	

	/**
	 * Held as a plain 20-character string. Nothing here ties it to another entity or checks it
	 * against a list, so any text within the length is accepted.
	 */
	@Column(name = "MUNICIPIO_NASC", length = 20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getMunicipio_nasc() {
		return super.getString("municipio_nasc"); 
	}
	public void setMunicipio_nasc(String municipio_nasc) {
		super.put("municipio_nasc", municipio_nasc); 
	}

	

	@Column(name = "PAIS_NASC", length = 50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getPais_nasc() {
		return super.getString("pais_nasc"); 
	}
	public void setPais_nasc(String pais_nasc) {
		super.put("pais_nasc", pais_nasc); 
	}

	

	@Column(name = "NACIONALIDADE", length = 15)
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getNacionalidade() {
		return super.getString("nacionalidade"); 
	}
	public void setNacionalidade(String nacionalidade) {
		super.put("nacionalidade", nacionalidade); 
	}

	

	@Column(name = "NOME_PAI", length = 100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getNome_pai() {
		return super.getString("nome_pai"); 
	}
	public void setNome_pai(String nome_pai) {
		super.put("nome_pai", nome_pai); 
	}

	

	@Column(name = "NOME_MAE", length = 100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getNome_mae() {
		return super.getString("nome_mae"); 
	}
	public void setNome_mae(String nome_mae) {
		super.put("nome_mae", nome_mae); 
	}

	

	@Column(name = "SEXO", nullable = false, length = 1)
	@NotNull
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getSexo() {
		return super.getString("sexo"); 
	}
	public void setSexo(String sexo) {
		super.put("sexo", sexo); 
	}

	

	@Column(name = "ESTADO_CIVIL", length = 30)
	@Size(max=30, message="deve ter no máximo {max} caracteres")
	public String getEstado_civil() {
		return super.getString("estado_civil"); 
	}
	public void setEstado_civil(String estado_civil) {
		super.put("estado_civil", estado_civil); 
	}

	

	/**
	 * Required street text of up to 50 characters; validation checks only presence and length, not
	 * content.
	 */
	@Column(name = "ENDERECO", nullable = false, length = 50)
	@NotNull
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getEndereco() {
		return super.getString("endereco"); 
	}
	public void setEndereco(String endereco) {
		super.put("endereco", endereco); 
	}

	

	/**
	 * Kept as text rather than a number, so values with letters or separators are accepted; only
	 * null and lengths over 15 fail validation.
	 */
	@Column(name = "END_NUM", nullable = false, length = 15)
	@NotNull
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getEnd_num() {
		return super.getString("end_num"); 
	}
	public void setEnd_num(String end_num) {
		super.put("end_num", end_num); 
	}

	

	@Column(name = "END_COMPL", length = 50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getEnd_compl() {
		return super.getString("end_compl"); 
	}
	public void setEnd_compl(String end_compl) {
		super.put("end_compl", end_compl); 
	}

	

	@Column(name = "BAIRRO", length = 50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getBairro() {
		return super.getString("bairro"); 
	}
	public void setBairro(String bairro) {
		super.put("bairro", bairro); 
	}

	

	@Column(name = "MUNICIPIO", nullable = false, length = 20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getMunicipio() {
		return super.getString("municipio"); 
	}
	public void setMunicipio(String municipio) {
		super.put("municipio", municipio); 
	}

	

	/**
	 * Required text capped at 9 characters. There is no pattern constraint, so the format of the
	 * value is not checked here.
	 */
	@Column(name = "CEP", nullable = false, length = 9)
	@NotNull
	@Size(max=9, message="deve ter no máximo {max} caracteres")
	public String getCep() {
		return super.getString("cep"); 
	}
	public void setCep(String cep) {
		super.put("cep", cep); 
	}

	

	@Column(name = "FONE", length = 30)
	@Size(max=30, message="deve ter no máximo {max} caracteres")
	public String getFone() {
		return super.getString("fone"); 
	}
	public void setFone(String fone) {
		super.put("fone", fone); 
	}

	

	@Column(name = "RG_NUM", length = 20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getRg_num() {
		return super.getString("rg_num"); 
	}
	public void setRg_num(String rg_num) {
		super.put("rg_num", rg_num); 
	}

	

	@Column(name = "RG_TIPO", length = 15)
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getRg_tipo() {
		return super.getString("rg_tipo"); 
	}
	public void setRg_tipo(String rg_tipo) {
		super.put("rg_tipo", rg_tipo); 
	}

	

	@Column(name = "RG_EMISSOR", length = 15)
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getRg_emissor() {
		return super.getString("rg_emissor"); 
	}
	public void setRg_emissor(String rg_emissor) {
		super.put("rg_emissor", rg_emissor); 
	}

	

	@Column(name = "RG_UF", length = 2)
	@Size(max=2, message="deve ter no máximo {max} caracteres")
	public String getRg_uf() {
		return super.getString("rg_uf"); 
	}
	public void setRg_uf(String rg_uf) {
		super.put("rg_uf", rg_uf); 
	}

	

	/**
	 * Optional date with no validation annotation; null and any Date are accepted and stored under
	 * "rg_dtexp".
	 */
	@Column(name = "RG_DTEXP", length = 23)
	public Date getRg_dtexp() {
		return super.getDate("rg_dtexp"); 
	}
	public void setRg_dtexp(Date rg_dtexp) {
		super.put("rg_dtexp", rg_dtexp); 
	}

	

	@Column(name = "ANOCONCL_2G", precision = 4, scale = 0)  
	@Digits(integer = 4, fraction = 0)
	public Short getAnoconcl_2g() {
		// Returns the value through getShort, so the declared Java type here is Short even though
		// the store is shared with String, Long and BigDecimal columns.
		return super.getShort("anoconcl_2g"); 
	}
	public void setAnoconcl_2g(Short anoconcl_2g) {
		super.put("anoconcl_2g", anoconcl_2g); 
	}

	

	/**
	 * Required single-character column, validated the same way as sexo: null fails, one character
	 * or an empty string passes.
	 */
	@Column(name = "CURSO_SUPERIOR", nullable = false, length = 1)
	@NotNull
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getCurso_superior() {
		return super.getString("curso_superior"); 
	}
	public void setCurso_superior(String curso_superior) {
		super.put("curso_superior", curso_superior); 
	}

	

	@Column(name = "FUMANTE", nullable = false, length = 1)
	@NotNull
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getFumante() {
		return super.getString("fumante"); 
	}
	public void setFumante(String fumante) {
		super.put("fumante", fumante); 
	}

	

	/**
	 * Required single-character column; nullable = false here and in the other required columns
	 * means schema generation emits NOT NULL for each of them.
	 */
	@Column(name = "CANHOTO", nullable = false, length = 1)
	@NotNull
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getCanhoto() {
		return super.getString("canhoto"); 
	}
	public void setCanhoto(String canhoto) {
		super.put("canhoto", canhoto); 
	}

	

	/**
	 * Unlike the flags just above, this one-character column is optional, so null passes
	 * validation.
	 */
	@Column(name = "TREINEIRO", length = 1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getTreineiro() {
		return super.getString("treineiro"); 
	}
	public void setTreineiro(String treineiro) {
		super.put("treineiro", treineiro); 
	}

	

	/**
	 * Column with four decimal places. The setter rounds before storing, so this getter returns
	 * the rounded value rather than the exact argument the caller passed.
	 */
	@Column(name = "MEDIA_PADRONIZADA", precision = 7, scale = 4)  
	@Digits(integer = 7, fraction = 4)
	public BigDecimal getMedia_padronizada() {
		return super.getBigDecimal("media_padronizada"); 
	}
	public void setMedia_padronizada(BigDecimal media_padronizada) {
		// Rounding happens before the put, so the stored value already has scale 4 when it is
		// validated and persisted. Under HALF_UP, 1.23456 becomes 1.2346, 2.5 becomes 2.5000 and
		// -0.00005 becomes -0.0001. The null check skips setScale, which would throw on a null
		// reference.
		super.put("media_padronizada", media_padronizada==null ? null : media_padronizada.setScale(4, RoundingMode.HALF_UP)); 
	}

	

	@Column(name = "CLASSIFICACAO", precision = 10, scale = 0)  
	@Digits(integer = 10, fraction = 0)
	public Long getClassificacao() {
		return super.getLong("classificacao"); 
	}
	public void setClassificacao(Long classificacao) {
		super.put("classificacao", classificacao); 
	}

	

	@Column(name = "CLASSIF_CURSO", precision = 10, scale = 0)  
	@Digits(integer = 10, fraction = 0)
	public Long getClassif_curso() {
		return super.getLong("classif_curso"); 
	}
	public void setClassif_curso(Long classif_curso) {
		super.put("classif_curso", classif_curso); 
	}

	

	/**
	 * Optional one-character column; nothing in this class links it to motivo_desclassif, so
	 * either can be set without the other.
	 */
	@Column(name = "DESCLASSIFICADO", length = 1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getDesclassificado() {
		return super.getString("desclassificado"); 
	}
	public void setDesclassificado(String desclassificado) {
		super.put("desclassificado", desclassificado); 
	}

	

	@Column(name = "MOTIVO_DESCLASSIF", length = 15)
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getMotivo_desclassif() {
		return super.getString("motivo_desclassif"); 
	}
	public void setMotivo_desclassif(String motivo_desclassif) {
		super.put("motivo_desclassif", motivo_desclassif); 
	}

	

	/**
	 * Column with two decimal places. The setter below rounds to that scale, so the stored value
	 * always carries exactly two fraction digits when it is non-null.
	 */
	@Column(name = "TOTAL_PONTOS", precision = 10, scale = 2)  
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getTotal_pontos() {
		return super.getBigDecimal("total_pontos"); 
	}
	public void setTotal_pontos(BigDecimal total_pontos) {
		// HALF_UP to two places: 10.005 becomes 10.01, 10.004 becomes 10.00, and an integer 7
		// becomes 7.00. Null is stored as null without calling setScale.
		super.put("total_pontos", total_pontos==null ? null : total_pontos.setScale(2, RoundingMode.HALF_UP)); 
	}

	

	@Column(name = "E_MAIL", length = 100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getE_mail() {
		return super.getString("e_mail"); 
	}
	public void setE_mail(String e_mail) {
		super.put("e_mail", e_mail); 
	}

	

	@Column(name = "REGISTRO_ENEM", length = 20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getRegistro_enem() {
		return super.getString("registro_enem"); 
	}
	public void setRegistro_enem(String registro_enem) {
		super.put("registro_enem", registro_enem); 
	}

	

	/**
	 * Same four-place rounding as media_padronizada; the two values are independent columns and
	 * neither setter touches the other.
	 */
	@Column(name = "MEDIA_SIMPLES", precision = 7, scale = 4)  
	@Digits(integer = 7, fraction = 4)
	public BigDecimal getMedia_simples() {
		return super.getBigDecimal("media_simples"); 
	}
	public void setMedia_simples(BigDecimal media_simples) {
		// Example with HALF_UP at scale 4: 8.12345 becomes 8.1235 and 8.12344 becomes 8.1234.
		super.put("media_simples", media_simples==null ? null : media_simples.setScale(4, RoundingMode.HALF_UP)); 
	}

	

	@Column(name = "UNIDADE", length = 20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUnidade() {
		return super.getString("unidade"); 
	}
	public void setUnidade(String unidade) {
		super.put("unidade", unidade); 
	}

	

	/**
	 * Required one-character column; null fails validation and nullable = false marks it NOT NULL
	 * in generated schema.
	 */
	@Column(name = "INSCR_INTERNET", nullable = false, length = 1)
	@NotNull
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getInscr_internet() {
		return super.getString("inscr_internet"); 
	}
	public void setInscr_internet(String inscr_internet) {
		super.put("inscr_internet", inscr_internet); 
	}

	

	@Column(name = "NOTA_FINAL", precision = 10, scale = 2)  
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getNota_final() {
		return super.getBigDecimal("nota_final"); 
	}
	public void setNota_final(BigDecimal nota_final) {
		// Rounds to scale 2 before storing, like total_pontos: 6.666 becomes 6.67 and 6.664
		// becomes 6.66.
		super.put("nota_final", nota_final==null ? null : nota_final.setScale(2, RoundingMode.HALF_UP)); 
	}

	

	@Column(name = "SALA_ESPECIAL", length = 30)
	@Size(max=30, message="deve ter no máximo {max} caracteres")
	public String getSala_especial() {
		return super.getString("sala_especial"); 
	}
	public void setSala_especial(String sala_especial) {
		super.put("sala_especial", sala_especial); 
	}

	

	@Column(name = "SIT_CANDIDATO_VEST", nullable = false, length = 20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getSit_candidato_vest() {
		return super.getString("sit_candidato_vest"); 
	}
	public void setSit_candidato_vest(String sit_candidato_vest) {
		super.put("sit_candidato_vest", sit_candidato_vest); 
	}

	

	@Column(name = "SENHA_WEB", length = 10)
	@Size(max=10, message="deve ter no máximo {max} caracteres")
	public String getSenha_web() {
		return super.getString("senha_web"); 
	}
	public void setSenha_web(String senha_web) {
		super.put("senha_web", senha_web); 
	}

	

	@Column(name = "BOLETO_PAGO", length = 1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getBoleto_pago() {
		return super.getString("boleto_pago"); 
	}
	public void setBoleto_pago(String boleto_pago) {
		super.put("boleto_pago", boleto_pago); 
	}

	

	@Column(name = "BOLETO_DT_PAGAMENTO", length = 23)
	public Date getBoleto_dt_pagamento() {
		return super.getDate("boleto_dt_pagamento"); 
	}
	public void setBoleto_dt_pagamento(Date boleto_dt_pagamento) {
		super.put("boleto_dt_pagamento", boleto_dt_pagamento); 
	}

	

	@Column(name = "BOLETO_VIA", precision = 3, scale = 0)  
	@Digits(integer = 3, fraction = 0)
	public Short getBoleto_via() {
		return super.getShort("boleto_via"); 
	}
	public void setBoleto_via(Short boleto_via) {
		super.put("boleto_via", boleto_via); 
	}

	

	@Column(name = "BOLETO_NOSSO_NUMERO", precision = 18, scale = 0)  
	@Digits(integer = 18, fraction = 0)
	public Long getBoleto_nosso_numero() {
		return super.getLong("boleto_nosso_numero"); 
	}
	public void setBoleto_nosso_numero(Long boleto_nosso_numero) {
		super.put("boleto_nosso_numero", boleto_nosso_numero); 
	}

	

	/**
	 * Stored as text of up to 50 characters, so leading zeros in the value survive, which a
	 * numeric column would drop.
	 */
	@Column(name = "BOLETO_COD_BARRAS", length = 50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getBoleto_cod_barras() {
		return super.getString("boleto_cod_barras"); 
	}
	public void setBoleto_cod_barras(String boleto_cod_barras) {
		super.put("boleto_cod_barras", boleto_cod_barras); 
	}

	

	@Column(name = "BOLETO_IPTE", length = 100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getBoleto_ipte() {
		return super.getString("boleto_ipte"); 
	}
	public void setBoleto_ipte(String boleto_ipte) {
		super.put("boleto_ipte", boleto_ipte); 
	}

	

	@Column(name = "FONE_COMERCIAL", length = 30)
	@Size(max=30, message="deve ter no máximo {max} caracteres")
	public String getFone_comercial() {
		return super.getString("fone_comercial"); 
	}
	public void setFone_comercial(String fone_comercial) {
		super.put("fone_comercial", fone_comercial); 
	}

	

	@Column(name = "FONE_CELULAR", length = 30)
	@Size(max=30, message="deve ter no máximo {max} caracteres")
	public String getFone_celular() {
		return super.getString("fone_celular"); 
	}
	public void setFone_celular(String fone_celular) {
		super.put("fone_celular", fone_celular); 
	}

	

	@Column(name = "FONE_RECADO", length = 30)
	@Size(max=30, message="deve ter no máximo {max} caracteres")
	public String getFone_recado() {
		return super.getString("fone_recado"); 
	}
	public void setFone_recado(String fone_recado) {
		super.put("fone_recado", fone_recado); 
	}

	

	/**
	 * Kept apart from fone as its own 10-character text column; the two are not combined or
	 * checked against each other anywhere in this class.
	 */
	@Column(name = "DDD_FONE", length = 10)
	@Size(max=10, message="deve ter no máximo {max} caracteres")
	public String getDdd_fone() {
		return super.getString("ddd_fone"); 
	}
	public void setDdd_fone(String ddd_fone) {
		super.put("ddd_fone", ddd_fone); 
	}

	

	@Column(name = "DDD_FONE_COMERCIAL", length = 10)
	@Size(max=10, message="deve ter no máximo {max} caracteres")
	public String getDdd_fone_comercial() {
		return super.getString("ddd_fone_comercial"); 
	}
	public void setDdd_fone_comercial(String ddd_fone_comercial) {
		super.put("ddd_fone_comercial", ddd_fone_comercial); 
	}

	

	@Column(name = "DDD_FONE_CELULAR", length = 10)
	@Size(max=10, message="deve ter no máximo {max} caracteres")
	public String getDdd_fone_celular() {
		return super.getString("ddd_fone_celular"); 
	}
	public void setDdd_fone_celular(String ddd_fone_celular) {
		super.put("ddd_fone_celular", ddd_fone_celular); 
	}

	

	@Column(name = "DDD_FONE_RECADO", length = 10)
	@Size(max=10, message="deve ter no máximo {max} caracteres")
	public String getDdd_fone_recado() {
		return super.getString("ddd_fone_recado"); 
	}
	public void setDdd_fone_recado(String ddd_fone_recado) {
		super.put("ddd_fone_recado", ddd_fone_recado); 
	}

	

	@Column(name = "RESP_QUEST_SOCECON", length = 1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getResp_quest_socecon() {
		return super.getString("resp_quest_socecon"); 
	}
	public void setResp_quest_socecon(String resp_quest_socecon) {
		super.put("resp_quest_socecon", resp_quest_socecon); 
	}

	

	@Column(name = "ENVIOU_DOCS_CORREIO", length = 1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getEnviou_docs_correio() {
		return super.getString("enviou_docs_correio"); 
	}
	public void setEnviou_docs_correio(String enviou_docs_correio) {
		super.put("enviou_docs_correio", enviou_docs_correio); 
	}

	

	/**
	 * Optional date stored under "dt_inscricao"; there is no annotation tying it to other dates,
	 * so no ordering between dates is enforced here.
	 */
	@Column(name = "DT_INSCRICAO", length = 23)
	public Date getDt_inscricao() {
		return super.getDate("dt_inscricao"); 
	}
	public void setDt_inscricao(Date dt_inscricao) {
		super.put("dt_inscricao", dt_inscricao); 
	}

	

	/**
	 * Text of up to 14 characters with no pattern constraint, so punctuated and unpunctuated forms
	 * are both accepted as long as they fit.
	 */
	@Column(name = "CPF", length = 14)
	@Size(max=14, message="deve ter no máximo {max} caracteres")
	public String getCpf() {
		return super.getString("cpf"); 
	}
	public void setCpf(String cpf) {
		super.put("cpf", cpf); 
	}

	

	@Column(name = "ORIGEM_INSCRICAO", length = 40)
	@Size(max=40, message="deve ter no máximo {max} caracteres")
	public String getOrigem_inscricao() {
		return super.getString("origem_inscricao"); 
	}
	public void setOrigem_inscricao(String origem_inscricao) {
		super.put("origem_inscricao", origem_inscricao); 
	}

	

	/**
	 * Held as a plain 20-character string with no relationship annotation, so JPA performs no join
	 * or foreign-key navigation through this property.
	 */
	@Column(name = "ALUNO", length = 20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAluno() {
		return super.getString("aluno"); 
	}
	public void setAluno(String aluno) {
		super.put("aluno", aluno); 
	}

	

	@Column(name = "BOL_DT_VENC", length = 23)
	public Date getBol_dt_venc() {
		return super.getDate("bol_dt_venc"); 
	}
	public void setBol_dt_venc(Date bol_dt_venc) {
		super.put("bol_dt_venc", bol_dt_venc); 
	}

	

	@Column(name = "AUTENTICACAO", length = 100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getAutenticacao() {
		return super.getString("autenticacao"); 
	}
	public void setAutenticacao(String autenticacao) {
		super.put("autenticacao", autenticacao); 
	}

	

	@Column(name = "NECESSIDADE_ESPECIAL", length = 50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getNecessidade_especial() {
		return super.getString("necessidade_especial"); 
	}
	public void setNecessidade_especial(String necessidade_especial) {
		super.put("necessidade_especial", necessidade_especial); 
	}

	

	@Column(name = "COR_RACA", length = 50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getCor_raca() {
		return super.getString("cor_raca"); 
	}
	public void setCor_raca(String cor_raca) {
		super.put("cor_raca", cor_raca); 
	}

	

	/**
	 * Column with two decimal places; the setter rounds with HALF_UP before the value is stored.
	 */
	@Column(name = "BOLETO_VALOR", precision = 10, scale = 2)  
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getBoleto_valor() {
		return super.getBigDecimal("boleto_valor"); 
	}
	public void setBoleto_valor(BigDecimal boleto_valor) {
		// Example: 150.125 becomes 150.13, 150.124 becomes 150.12, and null is kept as null.
		super.put("boleto_valor", boleto_valor==null ? null : boleto_valor.setScale(2, RoundingMode.HALF_UP)); 
	}

	

	/** Observações e/ou comentários. */
	@Column(name = "OBS", length = 4000)
	@Size(max=4000, message="deve ter no máximo {max} caracteres")
	public String getObs() {
		// The largest text column in the entity at 4000 characters; @Size enforces the same
		// figure, so a 4001-character string fails validation.
		return super.getString("obs"); 
	}
	public void setObs(String obs) {
		super.put("obs", obs); 
	}

	

	@Column(name = "BOLETO_TIPO_PAGAMENTO", length = 15)
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getBoleto_tipo_pagamento() {
		return super.getString("boleto_tipo_pagamento"); 
	}
	public void setBoleto_tipo_pagamento(String boleto_tipo_pagamento) {
		super.put("boleto_tipo_pagamento", boleto_tipo_pagamento); 
	}

	

	@Column(name = "BOLETO_VALOR_PAGO", precision = 10, scale = 2)  
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getBoleto_valor_pago() {
		return super.getBigDecimal("boleto_valor_pago"); 
	}
	public void setBoleto_valor_pago(BigDecimal boleto_valor_pago) {
		// Rounded independently of boleto_valor; the class does not compare the paid amount with
		// the amount due.
		super.put("boleto_valor_pago", boleto_valor_pago==null ? null : boleto_valor_pago.setScale(2, RoundingMode.HALF_UP)); 
	}

	

	/**
	 * Text of up to 180 characters, the longest limit here apart from obs and the FL_FIELD
	 * columns.
	 */
	@Column(name = "LOCAL_INSCRICAO", length = 180)
	@Size(max=180, message="deve ter no máximo {max} caracteres")
	public String getLocal_inscricao() {
		return super.getString("local_inscricao"); 
	}
	public void setLocal_inscricao(String local_inscricao) {
		super.put("local_inscricao", local_inscricao); 
	}

	

	@Column(name = "MODO_SELECAO", length = 20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getModo_selecao() {
		return super.getString("modo_selecao"); 
	}
	public void setModo_selecao(String modo_selecao) {
		super.put("modo_selecao", modo_selecao); 
	}

	

	@Column(name = "MODO_SELECAO_ORIG", length = 20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getModo_selecao_orig() {
		return super.getString("modo_selecao_orig"); 
	}
	public void setModo_selecao_orig(String modo_selecao_orig) {
		super.put("modo_selecao_orig", modo_selecao_orig); 
	}

	

	@Column(name = "HORARIO_PROVA", precision = 10, scale = 0)  
	@Digits(integer = 10, fraction = 0)
	public Long getHorario_prova() {
		return super.getLong("horario_prova"); 
	}
	public void setHorario_prova(Long horario_prova) {
		super.put("horario_prova", horario_prova); 
	}

	

	@Column(name = "UNIDADE_FISICA", length = 20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUnidade_fisica() {
		return super.getString("unidade_fisica"); 
	}
	public void setUnidade_fisica(String unidade_fisica) {
		super.put("unidade_fisica", unidade_fisica); 
	}

	

	@Column(name = "DT_ATENDIMENTO", length = 23)
	public Date getDt_atendimento() {
		return super.getDate("dt_atendimento"); 
	}
	public void setDt_atendimento(Date dt_atendimento) {
		super.put("dt_atendimento", dt_atendimento); 
	}

	

	@Column(name = "CURSO", length = 20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso"); 
	}
	public void setCurso(String curso) {
		super.put("curso", curso); 
	}

	

	@Column(name = "TURNO", length = 20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTurno() {
		return super.getString("turno"); 
	}
	public void setTurno(String turno) {
		super.put("turno", turno); 
	}

	

	@Column(name = "CURRICULO", length = 20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCurriculo() {
		return super.getString("curriculo"); 
	}
	public void setCurriculo(String curriculo) {
		super.put("curriculo", curriculo); 
	}

	

	@Column(name = "CPF_PROPRIO", length = 1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getCpf_proprio() {
		return super.getString("cpf_proprio"); 
	}
	public void setCpf_proprio(String cpf_proprio) {
		super.put("cpf_proprio", cpf_proprio); 
	}

	

	@Column(name = "TIPO_INGRESSO", length = 20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTipo_ingresso() {
		return super.getString("tipo_ingresso"); 
	}
	public void setTipo_ingresso(String tipo_ingresso) {
		super.put("tipo_ingresso", tipo_ingresso); 
	}

	

	@Column(name = "FORMACAO_PAI", length = 20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getFormacao_pai() {
		return super.getString("formacao_pai"); 
	}
	public void setFormacao_pai(String formacao_pai) {
		super.put("formacao_pai", formacao_pai); 
	}

	

	@Column(name = "FORMACAO_MAE", length = 20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getFormacao_mae() {
		return super.getString("formacao_mae"); 
	}
	public void setFormacao_mae(String formacao_mae) {
		super.put("formacao_mae", formacao_mae); 
	}

	

	@Column(name = "SERIE_CURSANDO", precision = 3, scale = 0)  
	@Digits(integer = 3, fraction = 0)
	public Short getSerie_cursando() {
		return super.getShort("serie_cursando"); 
	}
	public void setSerie_cursando(Short serie_cursando) {
		super.put("serie_cursando", serie_cursando); 
	}

	

	@Column(name = "OUTRA_FACULDADE", length = 20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getOutra_faculdade() {
		return super.getString("outra_faculdade"); 
	}
	public void setOutra_faculdade(String outra_faculdade) {
		super.put("outra_faculdade", outra_faculdade); 
	}

	

	/**
	 * A third ranking column next to classificacao and classif_curso; all three are separate
	 * Longs, and nothing here derives one from another.
	 */
	@Column(name = "CLASSIF_CONCURSO", precision = 10, scale = 0)  
	@Digits(integer = 10, fraction = 0)
	public Long getClassif_concurso() {
		return super.getLong("classif_concurso"); 
	}
	public void setClassif_concurso(Long classif_concurso) {
		super.put("classif_concurso", classif_concurso); 
	}

	

	@Column(name = "COLABORADOR", length = 20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getColaborador() {
		return super.getString("colaborador"); 
	}
	public void setColaborador(String colaborador) {
		super.put("colaborador", colaborador); 
	}

	

	@Column(name = "NR_FICHA", length = 20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getNr_ficha() {
		return super.getString("nr_ficha"); 
	}
	public void setNr_ficha(String nr_ficha) {
		super.put("nr_ficha", nr_ficha); 
	}

	

	@Column(name = "DOC_ENTREGUE", length = 1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getDoc_entregue() {
		return super.getString("doc_entregue"); 
	}
	public void setDoc_entregue(String doc_entregue) {
		super.put("doc_entregue", doc_entregue); 
	}

	

	@Column(name = "ISENTO", length = 1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getIsento() {
		return super.getString("isento"); 
	}
	public void setIsento(String isento) {
		super.put("isento", isento); 
	}

	

	/**
	 * Optional text of up to 60 characters; it is not required when isento is set, since no
	 * cross-field check exists in this class.
	 */
	@Column(name = "ISENTO_MOTIVO", length = 60)
	@Size(max=60, message="deve ter no máximo {max} caracteres")
	public String getIsento_motivo() {
		return super.getString("isento_motivo"); 
	}
	public void setIsento_motivo(String isento_motivo) {
		super.put("isento_motivo", isento_motivo); 
	}

	

	@Column(name = "ETAPA_INGRESSO", precision = 3, scale = 0)  
	@Digits(integer = 3, fraction = 0)
	public Short getEtapa_ingresso() {
		return super.getShort("etapa_ingresso"); 
	}
	public void setEtapa_ingresso(Short etapa_ingresso) {
		super.put("etapa_ingresso", etapa_ingresso); 
	}

	

	@Column(name = "ETAPA_SITUACAO", length = 20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getEtapa_situacao() {
		return super.getString("etapa_situacao"); 
	}
	public void setEtapa_situacao(String etapa_situacao) {
		super.put("etapa_situacao", etapa_situacao); 
	}

	

	@Column(name = "TIPO_CRED", length = 20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTipo_cred() {
		return super.getString("tipo_cred"); 
	}
	public void setTipo_cred(String tipo_cred) {
		super.put("tipo_cred", tipo_cred); 
	}

	

	@Column(name = "OBSERVACAO", length = 100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getObservacao() {
		return super.getString("observacao"); 
	}
	public void setObservacao(String observacao) {
		super.put("observacao", observacao); 
	}

	

	/**
	 * Fifteen integer digits allowed, so 999999999999999 passes and a 16-digit value fails
	 * validation.
	 */
	@Column(name = "ENTREVISTADOR", precision = 15, scale = 0)  
	@Digits(integer = 15, fraction = 0)
	public Long getEntrevistador() {
		return super.getLong("entrevistador"); 
	}
	public void setEntrevistador(Long entrevistador) {
		super.put("entrevistador", entrevistador); 
	}

	

	@Column(name = "DT_PROSPECTO", length = 23)
	public Date getDt_prospecto() {
		return super.getDate("dt_prospecto"); 
	}
	public void setDt_prospecto(Date dt_prospecto) {
		super.put("dt_prospecto", dt_prospecto); 
	}

	

	@Column(name = "INSTITUICAO_ANTERIOR", length = 20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getInstituicao_anterior() {
		return super.getString("instituicao_anterior"); 
	}
	public void setInstituicao_anterior(String instituicao_anterior) {
		super.put("instituicao_anterior", instituicao_anterior); 
	}

	

	/**
	 * Numeric reference held as a plain Long column with no relationship mapping, so loading a
	 * candidate does not load anything it refers to.
	 */
	@Column(name = "PESSOA", precision = 10, scale = 0)  
	@Digits(integer = 10, fraction = 0)
	public Long getPessoa() {
		return super.getLong("pessoa"); 
	}
	public void setPessoa(Long pessoa) {
		super.put("pessoa", pessoa); 
	}

	

	@Column(name = "EVENTO", length = 20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getEvento() {
		return super.getString("evento"); 
	}
	public void setEvento(String evento) {
		super.put("evento", evento); 
	}

	

	@Column(name = "EVENTO_COMPL", length = 50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getEvento_compl() {
		return super.getString("evento_compl"); 
	}
	public void setEvento_compl(String evento_compl) {
		super.put("evento_compl", evento_compl); 
	}

	

	@Column(name = "DATA_CONTABIL", length = 23)
	public Date getData_contabil() {
		return super.getDate("data_contabil"); 
	}
	public void setData_contabil(Date data_contabil) {
		super.put("data_contabil", data_contabil); 
	}

	

	@Column(name = "DT_ENVIO_CONTAB", length = 23)
	public Date getDt_envio_contab() {
		return super.getDate("dt_envio_contab"); 
	}
	public void setDt_envio_contab(Date dt_envio_contab) {
		super.put("dt_envio_contab", dt_envio_contab); 
	}

	

	@Column(name = "LOTE_CONTABIL", precision = 10, scale = 0)  
	@Digits(integer = 10, fraction = 0)
	public Long getLote_contabil() {
		return super.getLong("lote_contabil"); 
	}
	public void setLote_contabil(Long lote_contabil) {
		super.put("lote_contabil", lote_contabil); 
	}

	

	/**
	 * Plain text of up to 20 characters, the same length as the concurso key, but with no link to
	 * it; it is not part of the primary key.
	 */
	@Column(name = "CONCURSO_ANT", length = 20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getConcurso_ant() {
		return super.getString("concurso_ant"); 
	}
	public void setConcurso_ant(String concurso_ant) {
		super.put("concurso_ant", concurso_ant); 
	}

	

	@Column(name = "CURSO_ANT", length = 50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getCurso_ant() {
		return super.getString("curso_ant"); 
	}
	public void setCurso_ant(String curso_ant) {
		super.put("curso_ant", curso_ant); 
	}

	

	@Column(name = "PASSAPORTE", length = 50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getPassaporte() {
		return super.getString("passaporte"); 
	}
	public void setPassaporte(String passaporte) {
		super.put("passaporte", passaporte); 
	}

	

	@Column(name = "END_PAIS", length = 50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getEnd_pais() {
		return super.getString("end_pais"); 
	}
	public void setEnd_pais(String end_pais) {
		super.put("end_pais", end_pais); 
	}

	

	@Column(name = "BOLETO_DT_DEPOSITO", length = 23)
	public Date getBoleto_dt_deposito() {
		return super.getDate("boleto_dt_deposito"); 
	}
	public void setBoleto_dt_deposito(Date boleto_dt_deposito) {
		super.put("boleto_dt_deposito", boleto_dt_deposito); 
	}

	

	/**
	 * First of ten identically shaped 2000-character text columns. Each pair of accessors uses its
	 * own store key, so copying a block requires changing the column name and both key strings
	 * together, or two properties end up sharing one entry.
	 */
	@Column(name = "FL_FIELD_01", length = 2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		return super.getString("fl_field_01"); 
	}
	public void setFl_field_01(String fl_field_01) {
		super.put("fl_field_01", fl_field_01); 
	}

	

	@Column(name = "FL_FIELD_02", length = 2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_02() {
		return super.getString("fl_field_02"); 
	}
	public void setFl_field_02(String fl_field_02) {
		super.put("fl_field_02", fl_field_02); 
	}

	

	@Column(name = "FL_FIELD_03", length = 2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_03() {
		return super.getString("fl_field_03"); 
	}
	public void setFl_field_03(String fl_field_03) {
		super.put("fl_field_03", fl_field_03); 
	}

	

	@Column(name = "FL_FIELD_04", length = 2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_04() {
		return super.getString("fl_field_04"); 
	}
	public void setFl_field_04(String fl_field_04) {
		super.put("fl_field_04", fl_field_04); 
	}

	

	@Column(name = "FL_FIELD_05", length = 2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_05() {
		return super.getString("fl_field_05"); 
	}
	public void setFl_field_05(String fl_field_05) {
		super.put("fl_field_05", fl_field_05); 
	}

	

	@Column(name = "FL_FIELD_06", length = 2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_06() {
		return super.getString("fl_field_06"); 
	}
	public void setFl_field_06(String fl_field_06) {
		super.put("fl_field_06", fl_field_06); 
	}

	

	@Column(name = "FL_FIELD_07", length = 2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_07() {
		return super.getString("fl_field_07"); 
	}
	public void setFl_field_07(String fl_field_07) {
		super.put("fl_field_07", fl_field_07); 
	}

	

	@Column(name = "FL_FIELD_08", length = 2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_08() {
		return super.getString("fl_field_08"); 
	}
	public void setFl_field_08(String fl_field_08) {
		super.put("fl_field_08", fl_field_08); 
	}

	

	@Column(name = "FL_FIELD_09", length = 2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_09() {
		return super.getString("fl_field_09"); 
	}
	public void setFl_field_09(String fl_field_09) {
		super.put("fl_field_09", fl_field_09); 
	}

	

	@Column(name = "FL_FIELD_10", length = 2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_10() {
		return super.getString("fl_field_10"); 
	}
	public void setFl_field_10(String fl_field_10) {
		// Last of the ten generic text columns; like the others it accepts null and any string of
		// up to 2000 characters.
		super.put("fl_field_10", fl_field_10); 
	}

	


	/**
	 * Retorna a chave primária do Bean.
	 * A classe resultante de {@link Entidade#getPK()} deve ser exatamente igual à que está na anotação @IdClass no topo desta classe. 
	 */
	@Transient
	@Override
	public Serializable getPK() {
		// Builds a new Ly_candidatoId on each call from the current key values, so setter calls
		// made afterwards do not change a key object obtained earlier. @Transient stops JPA, which
		// uses property access here, from treating this getter as a mapped column.
		Ly_candidatoId pk = new Ly_candidatoId();
		// Both key parts are copied straight from the getters. A key part that was never set
		// reaches the Id object as whatever the store returns for that name.
		pk.setConcurso(getConcurso());
		pk.setCandidato(getCandidato());
		// Returned as Serializable to satisfy the Entidade signature. The runtime class is
		// Ly_candidatoId, matching the @IdClass annotation as the method's javadoc requires.
		return pk;
	}


}

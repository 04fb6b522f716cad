/*
 * Maps one row of table LY_DADOS_TRAB_CONCL to a JPA entity that has no fields of its own and
 * keeps its state in the inherited Entidade store. Each setter writes its value with super.put
 * under a lowercase key, and the matching getter reads that same key back through a typed accessor
 * such as getString, getShort, getLong or getDate. The mapping and Bean Validation annotations sit
 * on the getters, so the persistence provider and the validator reach the values through these
 * property methods. The single ALUNO key column is also the value that getPK returns.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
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
 * The key strings are the only link between a getter and its setter, so renaming a key in just one
 * of them makes that pair read and write different entries.
 */
@Entity
@Table(name = "LY_DADOS_TRAB_CONCL")
public class Ly_dados_trab_concl extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;
	
	
	@Id
	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getAluno() {
		return super.getString("aluno");
	}
	public void setAluno(String aluno) {
		super.put("aluno", aluno);
	}
	
	@Column(name = "PROJETO", length = 100)
	@Size(max = 100, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getProjeto() {
		return super.getString("projeto");
	}
	public void setProjeto(String projeto) {
		super.put("projeto", projeto);
	}
	
	@Column(name = "RESP_PROJETO", length = 100)
	@Size(max = 100, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getResp_projeto() {
		return super.getString("resp_projeto");
	}
	public void setResp_projeto(String resp_projeto) {
		super.put("resp_projeto", resp_projeto);
	}
	
	@Column(name = "REF_BIBLIO_VOL", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getRef_biblio_vol() {
		return super.getShort("ref_biblio_vol");
	}
	public void setRef_biblio_vol(Short ref_biblio_vol) {
		super.put("ref_biblio_vol", ref_biblio_vol);
	}
	
	@Column(name = "REF_BIBLIO_PAGS", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getRef_biblio_pags() {
		return super.getLong("ref_biblio_pags");
	}
	public void setRef_biblio_pags(Long ref_biblio_pags) {
		super.put("ref_biblio_pags", ref_biblio_pags);
	}
	
	@Column(name = "PALAVRAS_CHAVE", length = 2000)
	@Size(max = 2000, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getPalavras_chave() {
		return super.getString("palavras_chave");
	}
	public void setPalavras_chave(String palavras_chave) {
		super.put("palavras_chave", palavras_chave);
	}
	
	@Column(name = "DIVULG_AUTORIZADA", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getDivulg_autorizada() {
		return super.getString("divulg_autorizada");
	}
	public void setDivulg_autorizada(String divulg_autorizada) {
		super.put("divulg_autorizada", divulg_autorizada);
	}
	
	@Column(name = "EXIGE_NAO_DIVULGA", length = 1)
	@Size(max = 1, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getExige_nao_divulga() {
		return super.getString("exige_nao_divulga");
	}
	public void setExige_nao_divulga(String exige_nao_divulga) {
		super.put("exige_nao_divulga", exige_nao_divulga);
	}
	
	@Column(name = "EXIGE_CONTRATO", length = 1)
	@Size(max = 1, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getExige_contrato() {
		return super.getString("exige_contrato");
	}
	public void setExige_contrato(String exige_contrato) {
		super.put("exige_contrato", exige_contrato);
	}
	
	@Column(name = "OUTRO", length = 1)
	@Size(max = 1, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getOutro() {
		return super.getString("outro");
	}
	public void setOutro(String outro) {
		super.put("outro", outro);
	}
	
	@Column(name = "JUSTIFICATIVA", length = 2000)
	@Size(max = 2000, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getJustificativa() {
		return super.getString("justificativa");
	}
	public void setJustificativa(String justificativa) {
		super.put("justificativa", justificativa);
	}
	
	@Column(name = "RESUMO", length = 5000)
	@Size(max = 5000, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getResumo() {
		return super.getString("resumo");
	}
	public void setResumo(String resumo) {
		super.put("resumo", resumo);
	}
	
	@Column(name = "VINC_EMPREGATICIO", length = 20)
	@Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getVinc_empregaticio() {
		return super.getString("vinc_empregaticio");
	}
	public void setVinc_empregaticio(String vinc_empregaticio) {
		super.put("vinc_empregaticio", vinc_empregaticio);
	}
	
	@Column(name = "EXPEC_ATUACAO", length = 20)
	@Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getExpec_atuacao() {
		return super.getString("expec_atuacao");
	}
	public void setExpec_atuacao(String expec_atuacao) {
		super.put("expec_atuacao", expec_atuacao);
	}
	
	@Column(name = "TIPO_EMPRESA", length = 20)
	@Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getTipo_empresa() {
		return super.getString("tipo_empresa");
	}
	public void setTipo_empresa(String tipo_empresa) {
		super.put("tipo_empresa", tipo_empresa);
	}
	
	@Column(name = "AREA_IGUAL", length = 1)
	@Size(max = 1, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getArea_igual() {
		return super.getString("area_igual");
	}
	public void setArea_igual(String area_igual) {
		super.put("area_igual", area_igual);
	}
	
	@Column(name = "DATA_ENTREGA", length = 23)
	public Date getData_entrega() {
		return super.getDate("data_entrega");
	}
	public void setData_entrega(Date data_entrega) {
		super.put("data_entrega", data_entrega);
	}
	
	@Column(name = "DATA_ACEITE", length = 23)
	public Date getData_aceite() {
		return super.getDate("data_aceite");
	}
	public void setData_aceite(Date data_aceite) {
		super.put("data_aceite", data_aceite);
	}
	
	@Column(name = "NUMERO_PROTOCOLO", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getNumero_protocolo() {
		return super.getLong("numero_protocolo");
	}
	public void setNumero_protocolo(Long numero_protocolo) {
		super.put("numero_protocolo", numero_protocolo);
	}
	
	@Column(name = "URL", length = 100)
	@Size(max = 100, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getUrl() {
		return super.getString("url");
	}
	public void setUrl(String url) {
		super.put("url", url);
	}
	
	@Transient
	public Serializable getPK() {return getAluno();}
}

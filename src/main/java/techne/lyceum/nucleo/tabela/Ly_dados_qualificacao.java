/*
 * Maps LY_DADOS_QUALIFICACAO, one row per aluno and qualificacao number, with four Date columns
 * (DATA_QUALIFICACAO, HORA_INI, HORA_FIM, PROTOCOLO) and eight text columns ranging from one to
 * 2000 characters. Apart from the two key columns, every field is optional. Each accessor pair
 * goes through the inherited Entidade store under the lower-case column name. @IdClass binds the
 * two @Id getters to Ly_dados_qualificacaoId, which getPK fills from the current values.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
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

@Entity
@IdClass(Ly_dados_qualificacaoId.class)
@Table(name = "LY_DADOS_QUALIFICACAO")
public class Ly_dados_qualificacao extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	// columns START
	
	@Id
	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAluno() {
		return super.getString("aluno");
	}
	public void setAluno(String aluno) {
		super.put("aluno", aluno);
	}

	@Id
	@Column(name = "QUALIFICACAO", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer=3, fraction=0)
	public Short getQualificacao() {
		return super.getShort("qualificacao");
	}
	public void setQualificacao(Short qualificacao) {
		super.put("qualificacao", qualificacao);
	}

	@Column(name = "DATA_QUALIFICACAO", length = 23)
	public Date getData_qualificacao() {
		return super.getDate("data_qualificacao");
	}
	public void setData_qualificacao(Date data_qualificacao) {
		super.put("data_qualificacao", data_qualificacao);
	}

	@Column(name = "HORA_INI", length = 23)
	public Date getHora_ini() {
		return super.getDate("hora_ini");
	}
	public void setHora_ini(Date hora_ini) {
		super.put("hora_ini", hora_ini);
	}

	@Column(name = "HORA_FIM", length = 23)
	public Date getHora_fim() {
		return super.getDate("hora_fim");
	}
	public void setHora_fim(Date hora_fim) {
		super.put("hora_fim", hora_fim);
	}

	@Column(name = "APROVADO", length = 1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getAprovado() {
		return super.getString("aprovado");
	}
	public void setAprovado(String aprovado) {
		super.put("aprovado", aprovado);
	}

	@Column(name = "TEMA", length = 2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getTema() {
		return super.getString("tema");
	}
	public void setTema(String tema) {
		super.put("tema", tema);
	}

	@Column(name = "CONCEITO", length = 50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getConceito() {
		return super.getString("conceito");
	}
	public void setConceito(String conceito) {
		super.put("conceito", conceito);
	}

	@Column(name = "OBS", length = 2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getObs() {
		return super.getString("obs");
	}
	public void setObs(String obs) {
		super.put("obs", obs);
	}

	@Column(name = "PROTOCOLO", length = 23)
	public Date getProtocolo() {
		return super.getDate("protocolo");
	}
	public void setProtocolo(Date protocolo) {
		super.put("protocolo", protocolo);
	}

	@Column(name = "RESULTADO", length = 50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getResultado() {
		return super.getString("resultado");
	}
	public void setResultado(String resultado) {
		super.put("resultado", resultado);
	}

	@Column(name = "ARTIGO_INCISO", length = 50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getArtigo_inciso() {
		return super.getString("artigo_inciso");
	}
	public void setArtigo_inciso(String artigo_inciso) {
		super.put("artigo_inciso", artigo_inciso);
	}

	@Column(name = "FACULDADE", length = 20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getFaculdade() {
		// FACULDADE and DEPENDENCIA are mapped as plain strings of up to 20 characters, not as
		// relations, so this mapping checks no referenced row.
		return super.getString("faculdade");
	}
	public void setFaculdade(String faculdade) {
		super.put("faculdade", faculdade);
	}

	@Column(name = "DEPENDENCIA", length = 20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDependencia() {
		return super.getString("dependencia");
	}
	public void setDependencia(String dependencia) {
		super.put("dependencia", dependencia);
	}

	//columns END

	@Override
	@Transient
	public Serializable getPK() {
		// Each call returns a fresh Ly_dados_qualificacaoId, so two calls give equal but distinct
		// objects; equality in that class reads the values copied here.
		Ly_dados_qualificacaoId pk = new Ly_dados_qualificacaoId();
		pk.setAluno(getAluno());
		pk.setQualificacao(getQualificacao());
		return pk;
	}

}

package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_grupo_serv_periodoId implements Serializable { // INÍCIO da classe

	private static final long serialVersionUID = 1L;

	private String servico;
	private String grupo;
	private Short ano;
	private Byte periodo;

	/**
	 * Arguments follow the key column order: servico, grupo, ano, periodo.
	 */
	public Ly_grupo_serv_periodoId(String servico, String grupo, Short ano, Byte periodo) {
		this.servico = servico;
		this.grupo = grupo;
		this.ano = ano;
		this.periodo = periodo;
	}

	/**
	 * No-argument constructor that JPA needs. getPK also uses it and fills the key through the
	 * setters.
	 */
	public Ly_grupo_serv_periodoId() {}

	@Column(name="SERVICO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getServico() {
		return this.servico;
	}

	public void setServico(String servico) {
		this.servico = servico;
	}

	@Column(name="GRUPO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getGrupo() {
		return this.grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}

	@Column(name="ANO", nullable=false, precision=4, scale=0)
	@NotNull
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		return this.ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	@Column(name="PERIODO", nullable=false, precision=2, scale=0)
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getPeriodo() {
		return this.periodo;
	}

	public void setPeriodo(Byte periodo) {
		this.periodo = periodo;
	}

} // FINAL da classe

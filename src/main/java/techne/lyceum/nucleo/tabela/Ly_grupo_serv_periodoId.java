/*
 * Composite key for Ly_grupo_serv_periodo, with four plain fields SERVICO, GRUPO, ANO and PERIODO
 * whose names and types match the entity's @Id getters. equals compares all four fields with null
 * matching only null. hashCode combines the same fields in the same order, keeping equal keys in
 * the same hash bucket.
 */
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
	 * Expects a Short year and a Byte period. Literal ints need casts, for example (short) 2020
	 * and (byte) 1.
	 */
	public Ly_grupo_serv_periodoId(String servico, String grupo, Short ano, Byte periodo) {
		this.servico = servico;
		this.grupo = grupo;
		this.ano = ano;
		this.periodo = periodo;
	}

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

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Ly_grupo_serv_periodoId)) {
			return false;
		}
		Ly_grupo_serv_periodoId outro = (Ly_grupo_serv_periodoId) obj;
		// Reads the other instance's private fields directly, which Java allows within the same
		// class. Short and Byte compare by value, so two separately boxed equal years match.
		return iguais(servico, outro.servico) && iguais(grupo, outro.grupo)
				&& iguais(ano, outro.ano) && iguais(periodo, outro.periodo);
	}

	@Override
	public int hashCode() {
		// Uses multiplier 31 and seed 17. With every field null the result is 17·31⁴ = 15699857,
		// and setting only periodo to 1 gives 15699858, because Byte.hashCode is the byte value.
		int resultado = 17;
		resultado = 31 * resultado + (servico == null ? 0 : servico.hashCode());
		resultado = 31 * resultado + (grupo == null ? 0 : grupo.hashCode());
		resultado = 31 * resultado + (ano == null ? 0 : ano.hashCode());
		resultado = 31 * resultado + (periodo == null ? 0 : periodo.hashCode());
		return resultado;
	}

	/**
	 * Same null-safe rule as in equals: two nulls are equal, and a null never equals a value.
	 */
	private static boolean iguais(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

} // FINAL da classe

/*
 * Maps one row of LY_CONTRATO_REMOVIDO, keyed by ALUNO, ANO, PERIODO and CHAVE, declared through
 * Ly_contrato_removidoId as the id class. Each key getter carries @Id, and JPA requires these
 * property names and types to match the id class, so a change to one must be made to both. The
 * other columns hold a one-character CONTRATO_ACEITO value, a required DATA_ACEITE date and an
 * optional OFERTA_DE_CURSO number. getPK assembles the key object from the current key values.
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

/**
 * The persistent class for the LY_CONTRATO_REMOVIDO database table.
 * 
 */
@Entity
@IdClass(Ly_contrato_removidoId.class)
@Table(name="LY_CONTRATO_REMOVIDO")
public class Ly_contrato_removido extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20,message="deve ter no máximo {max} caracteres")
	public String getAluno() {
		return super.getString("aluno");
	}

	public void setAluno(String aluno) {
		super.put("aluno", aluno);
	}

	@Id
	@Column(name="ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer=4,fraction=0)
	public Short getAno() {
		return super.getShort("ano");
	}

	public void setAno(Short ano) {
		super.put("ano", ano);
	}

	@Id
	@Column(name="PERIODO", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer=2,fraction=0)
	public Byte getPeriodo() {
		return super.getByte("periodo");
	}

	public void setPeriodo(Byte periodo) {
		super.put("periodo", periodo);
	}

	@Id
	@Column(name="CHAVE", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer=10,fraction=0)
	public Long getChave() {
		return super.getLong("chave");
	}

	public void setChave(Long chave) {
		super.put("chave", chave);
	}

	@Column(name="CONTRATO_ACEITO", length = 1)
	@Size(max = 1,message="deve ter no máximo {max} caracteres")
	public String getContrato_aceito() {
		return super.getString("contrato_aceito");
	}

	public void setContrato_aceito(String contrato_aceito) {
		super.put("contrato_aceito", contrato_aceito);
	}

	@Column(name="DATA_ACEITE", nullable = false, length = 23)
	@NotNull
	public Date getData_aceite() {
		return super.getDate("data_aceite");
	}

	public void setData_aceite(Date data_aceite) {
		super.put("data_aceite", data_aceite);
	}

	@Column(name="OFERTA_DE_CURSO", precision = 10, scale = 0)
	@Digits(integer=10,fraction=0)
	public Long getOferta_de_curso() {
		return super.getLong("oferta_de_curso");
	}

	public void setOferta_de_curso(Long oferta_de_curso) {
		super.put("oferta_de_curso", oferta_de_curso);
	}

	/**
	 * Builds a new id object on each call from the four current key values. Because
	 * Ly_contrato_removidoId compares by value, two calls on an unchanged entity give equal keys
	 * even though they are different objects. Calling a key setter afterwards does not change a
	 * key already returned.
	 */
	@Transient
	public Serializable getPK() {
		Ly_contrato_removidoId pk = new Ly_contrato_removidoId();
		pk.setAluno(this.getAluno());
		pk.setAno(this.getAno());
		pk.setPeriodo(this.getPeriodo());
		pk.setChave(this.getChave());
		return pk;
	}

}

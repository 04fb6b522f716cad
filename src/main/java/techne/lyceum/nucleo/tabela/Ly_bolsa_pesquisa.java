/*
 * Maps LY_BOLSA_PESQUISA as a JPA entity keyed by ALUNO plus NUM_BOLSA. The other columns are
 * TIPO_BOLSA, MOTIVO, DTINI, DTFIM and ENTIDADE, of which TIPO_BOLSA, DTINI and ENTIDADE are
 * required. Each setter puts its value into the inherited Entidade under a lowercase key, and the
 * getter of the same name reads it back with the typed getString, getLong or getDate. getPK copies
 * aluno and num_bolsa into a new Ly_bolsa_pesquisaId, whose getters must match the @Id getters
 * here in name and type.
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
 * TABELA Ly_bolsa_pesquisa
	HISTÓRICO DE BÓLSAS DO ALUNO
 * TIPO_BOLSA: TIPO DA BÓLSA
 * MOTIVO: MOTIVO DA CONCESSÃO DA BÓLSA
 * ENTIDADE: ÓRGÃO/INSTITUIÇÃO QUE CONCEDEU A BÓLSA
 * 
 */

@Entity
@IdClass(value=Ly_bolsa_pesquisaId.class)
@Table(name="LY_BOLSA_PESQUISA")
public class Ly_bolsa_pesquisa extends Entidade
implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="ALUNO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAluno() {
		return super.getString("aluno");
	}

	public void setAluno(String aluno) {
		super.put("aluno",aluno);
	}

	@Id
	@Column(name="NUM_BOLSA", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getNum_bolsa() {
		return super.getLong("num_bolsa");
	}

	public void setNum_bolsa(Long num_bolsa) {
		super.put("num_bolsa",num_bolsa);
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

	@Column(name="MOTIVO", length=50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getMotivo() {
		return super.getString("motivo");
	}

	public void setMotivo(String motivo) {
		super.put("motivo",motivo);
	}

	/**
	 * DTINI must be set before validation passes, while DTFIM may stay null.
	 */
	@Column(name="DTINI", nullable=false, length=23)
	@NotNull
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

	/**
	 * In this table ENTIDADE is required and limited to 20 characters.
	 */
	@Column(name="ENTIDADE", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getEntidade() {
		return super.getString("entidade");
	}

	public void setEntidade(String entidade) {
		super.put("entidade",entidade);
	}

	@Override
	@Transient
	public Serializable getPK()
	{
		// The id is rebuilt from the current values on every call, so it reflects the latest
		// setAluno and setNum_bolsa.
		Ly_bolsa_pesquisaId pk = new Ly_bolsa_pesquisaId();

		pk.setAluno(getAluno());
		pk.setNum_bolsa(getNum_bolsa());

		return pk;
	}
}

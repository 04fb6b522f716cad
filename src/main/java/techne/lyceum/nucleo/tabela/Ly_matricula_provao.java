/*
 * Maps LY_MATRICULA_PROVAO as a JPA entity keyed by the four text columns PROVA, AREA, CURSO and
 * ALUNO, with Ly_matricula_provaoId as the id class. Each accessor reads or writes an entry under
 * a lowercase key in the store inherited from Entidade, and the key getter names must match the id
 * class fields for the pairing. Non-key columns are optional except TIPO, and the only decimal,
 * PERCENTUAL, is rescaled to four places on set. getPK copies the four key entries into a new id
 * object.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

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
 * Entidade Ly_matricula_provao
 * 
 */
@Entity
@IdClass(Ly_matricula_provaoId.class)
@Table(name = "LY_MATRICULA_PROVAO")
public class Ly_matricula_provao extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
 	@Column(name = "PROVA", nullable = false, length = 20)
 	@NotNull
        @Size(max = 20, message = "deve ter no máximo {max} caracteres")
 	public String getProva() {
 		return super.getString("prova");
 	}

 	public void setProva(String prova) {
 		super.put("prova", prova);
 	}
	
	/**
	 * AREA allows 40 characters, twice the other key columns, and the id class carries the same
	 * limit.
	 */
	@Id
 	@Column(name = "AREA", nullable = false, length = 40)
 	@NotNull
        @Size(max = 40, message = "deve ter no máximo {max} caracteres")
 	public String getArea() {
 		return super.getString("area");
 	}

 	public void setArea(String area) {
 		super.put("area", area);
 	}
	
	@Id
 	@Column(name = "CURSO", nullable = false, length = 20)
 	@NotNull
        @Size(max = 20, message = "deve ter no máximo {max} caracteres")
 	public String getCurso() {
 		return super.getString("curso");
 	}

 	public void setCurso(String curso) {
 		super.put("curso", curso);
 	}
	
	@Id
 	@Column(name = "ALUNO", nullable = false, length = 20)
 	@NotNull
        @Size(max = 20, message = "deve ter no máximo {max} caracteres")
 	public String getAluno() {
 		return super.getString("aluno");
 	}

 	public void setAluno(String aluno) {
 		super.put("aluno", aluno);
 	}
	
	@Column(name = "TIPO", nullable = false, length = 15)
 	@NotNull
        @Size(max = 15, message = "deve ter no máximo {max} caracteres")
 	public String getTipo() {
 		return super.getString("tipo");
 	}

 	public void setTipo(String tipo) {
 		super.put("tipo", tipo);
 	}
	
	@Column(name = "COMPARECEU", length = 1)
        @Size(max = 1, message = "deve ter no máximo {max} caracteres")
 	public String getCompareceu() {
 		return super.getString("compareceu");
 	}

 	public void setCompareceu(String compareceu) {
 		super.put("compareceu", compareceu);
 	}
	
	@Column(name = "CONCEITO", length = 15)
        @Size(max = 15, message = "deve ter no máximo {max} caracteres")
 	public String getConceito() {
 		return super.getString("conceito");
 	}

 	public void setConceito(String conceito) {
 		super.put("conceito", conceito);
 	}
	
	@Column(name = "DISPENSADO", length = 1)
        @Size(max = 1, message = "deve ter no máximo {max} caracteres")
 	public String getDispensado() {
 		return super.getString("dispensado");
 	}

 	public void setDispensado(String dispensado) {
 		super.put("dispensado", dispensado);
 	}
	
	@Column(name = "PERCENTUAL", precision = 7, scale = 4)
        @Digits(integer = 7, fraction = 4)
 	public BigDecimal getPercentual() {
 		return super.getBigDecimal("percentual");
 	}

 	public void setPercentual(BigDecimal percentual) {
 		// Null stays null; otherwise rounds HALF_UP to four decimals, so 12.34565 is stored as
 		// 12.3457 and 50 as 50.0000.
 		super.put("percentual", percentual == null ? null
		: percentual.setScale(4, RoundingMode.HALF_UP));
 	}
	
	@Column(name = "SITUACAO_ENADE", length = 40)
        @Size(max = 40, message = "deve ter no máximo {max} caracteres")
 	public String getSituacao_enade() {
 		return super.getString("situacao_enade");
 	}

 	public void setSituacao_enade(String situacao_enade) {
 		super.put("situacao_enade", situacao_enade);
 	}
	
	@Transient
	public Serializable getPK() {
		// Built anew on each call from the current key entries; the order of the setter calls has
		// no effect on equality.
		Ly_matricula_provaoId pk = new Ly_matricula_provaoId();

		 pk.setProva(this.getProva());
		 pk.setArea(this.getArea());
		 pk.setCurso(this.getCurso());
		 pk.setAluno(this.getAluno());
		return pk;
	}

}

/*
 * Maps LY_AREA_CONCENTRACAO, whose four-column primary key of CURSO, TURNO, CURRICULO and
 * AREA_CONCENTRACAO is described to JPA through @IdClass(Ly_area_concentracaoId). Values are kept
 * in the inherited Entidade store under lowercase keys. getPK copies the four key values into a
 * new Ly_area_concentracaoId each time it is called.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_area_concentracaoId.class)
@Table(name = "LY_AREA_CONCENTRACAO")
public class Ly_area_concentracao extends Entidade implements Serializable {

     private static final long serialVersionUID = 1L;

     @Id
	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
     @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() { return super.getString("curso"); }
	public void setCurso(String curso) { super.put("curso", curso); }

     @Id
	@Column(name = "TURNO", nullable = false, length = 20)
	@NotNull
     @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurno() { return super.getString("turno"); }
	public void setTurno(String turno) { super.put("turno", turno); }

     @Id
	@Column(name = "CURRICULO", nullable = false, length = 20)
	@NotNull
     @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurriculo() { return super.getString("curriculo"); }
	public void setCurriculo(String curriculo) { super.put("curriculo", curriculo); }

     @Id
	@Column(name = "AREA_CONCENTRACAO", nullable = false, length = 20)
	@NotNull
     @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getArea_concentracao() { return super.getString("area_concentracao"); }
	public void setArea_concentracao(String area_concentracao) { super.put("area_concentracao", area_concentracao); }

     @Column(name = "DESCRICAO", length = 100)
     @Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getDescricao() { return super.getString("descricao"); }
	public void setDescricao(String descricao) { super.put("descricao", descricao); }

     /**
      * Builds a fresh key object on each call, so later setter calls on this entity do not change
      * a key already returned. Two results built from the same values compare equal through
      * Ly_area_concentracaoId.equals.
      */
     @Transient
     public Serializable getPK() {
          Ly_area_concentracaoId pk = new Ly_area_concentracaoId();
          pk.setCurso(getCurso());
          pk.setTurno(getTurno());
          pk.setCurriculo(getCurriculo());
          pk.setArea_concentracao(getArea_concentracao());
          return pk;
     }

}

/*
 * Maps table LY_DISCGRADE as a JPA entity whose whole state is one embedded DisciplinaGradeId, so
 * all nine columns of a row together identify it. Reads and writes pass through getId and setId,
 * and the persistence provider compares rows with the key's equals and hashCode.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "LY_DISCGRADE")
public class DisciplinaGrade implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private DisciplinaGradeId id;

	public DisciplinaGrade() {
	}

	public DisciplinaGrade(DisciplinaGradeId id) {
		this.id = id;
	}

	/**
	 * These overrides win over the column annotations on DisciplinaGradeId, so a column name,
	 * length or nullability edited only there would not reach this entity's mapping.
	 */
	@EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name="disciplina", column=@Column(name="DISCIPLINA", nullable=false, length=20) ), 
        @AttributeOverride(name="nomeCompl", column=@Column(name="NOME_COMPL", length=200) ), 
        @AttributeOverride(name="tipo", column=@Column(name="TIPO", length=20) ), 
        @AttributeOverride(name="creditos", column=@Column(name="CREDITOS", nullable=false, precision=10) ), 
        @AttributeOverride(name="serieIdeal", column=@Column(name="SERIE_IDEAL", precision=3, scale=0) ), 
        @AttributeOverride(name="curso", column=@Column(name="CURSO", nullable=false, length=20) ), 
        @AttributeOverride(name="turno", column=@Column(name="TURNO", nullable=false, length=20) ), 
        @AttributeOverride(name="curriculo", column=@Column(name="CURRICULO", nullable=false, length=20) ), 
        @AttributeOverride(name="cargaHoraria", column=@Column(name="CARGA_HORARIA", precision=13) ) } )
	public DisciplinaGradeId getId() {
		return this.id;
	}

	public void setId(DisciplinaGradeId id) {
		this.id = id;
	}

}

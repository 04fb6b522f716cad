/*
 * Maps LY_AGENDA_DATA as a JPA entity whose only state is its embedded key AgendaDataId, so every
 * mapped column is part of the row's identity. The overrides fix the column name, nullability and
 * size for each key field. Of these, disciplina, turma, ano, semestre and dtInicial are required,
 * and the rest may be null.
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
@Table(name = "LY_AGENDA_DATA")
public class AgendaData implements Serializable {

    private static final long serialVersionUID = 1L;
    private AgendaDataId id;

    public AgendaData() {
    }

    /**
     * Since the key is the entity's only state, an instance is fully described by the id passed
     * here.
     */
    public AgendaData(AgendaDataId id) {
	this.id = id;
    }

    /**
     * All twelve column settings are declared here on the entity and take precedence over column
     * settings on the embeddable, so a change to a key column's name or size belongs in this list.
     */
    @EmbeddedId
    @AttributeOverrides({
	    @AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
	    @AttributeOverride(name = "turma", column = @Column(name = "TURMA", nullable = false, length = 20)),
	    @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
	    @AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
	    @AttributeOverride(name = "docentes", column = @Column(name = "DOCENTES", length = 50)),
	    @AttributeOverride(name = "diaSemana", column = @Column(name = "DIA_SEMANA", precision = 1, scale = 0)),
	    @AttributeOverride(name = "aula", column = @Column(name = "AULA", precision = 3, scale = 0)),
	    @AttributeOverride(name = "dtInicial", column = @Column(name = "DT_INICIAL", nullable = false, length = 23)),
	    @AttributeOverride(name = "data", column = @Column(name = "DATA", length = 23)),
	    @AttributeOverride(name = "usuario", column = @Column(name = "USUARIO", length = 20)),
	    @AttributeOverride(name = "operacao", column = @Column(name = "OPERACAO", length = 30)),
	    @AttributeOverride(name = "dtFinal", column = @Column(name = "DT_FINAL", length = 23)) })
    public AgendaDataId getId() {
	return this.id;
    }

    public void setId(AgendaDataId id) {
	this.id = id;
    }

}

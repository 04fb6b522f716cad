/*
 * Maps rows of LY_DISCIPLINA_PROVA as a JPA entity whose identity is the five-column
 * DisciplinaProvaId embedded key. The two lazy many-to-one associations reuse those key columns
 * with insertable and updatable set to false, so only the embedded id's values reach the table,
 * and the association objects are for reading. The mapping annotations sit on the getters, so the
 * persistence provider uses property access and reads and writes state through these getters and
 * setters. Anyone assigning disciplina or provaConcurso must also set the matching fields in id,
 * or the stored row and the loaded objects will disagree.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_DISCIPLINA_PROVA")
public class DisciplinaProva implements Serializable {

    private static final long serialVersionUID = 1L;
    private DisciplinaProvaId id;
    private Disciplina disciplina;
    private ProvaConcurso provaConcurso;
    private String prova;

    public DisciplinaProva() {
    }

    public DisciplinaProva(DisciplinaProvaId id, Disciplina disciplina, ProvaConcurso provaConcurso, String prova) {
        this.id = id;
        this.disciplina = disciplina;
        this.provaConcurso = provaConcurso;
        this.prova = prova;
    }

    @EmbeddedId
    @AttributeOverrides({
    	// Each key field is pinned to a required 20-character column. These column names are the
    	// same ones the join columns below reference, and that sharing ties the key to the
    	// associations.
    	@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
    	@AttributeOverride(name = "area", column = @Column(name = "AREA", nullable = false, length = 20)),
    	@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
    	@AttributeOverride(name = "etapa", column = @Column(name = "ETAPA", nullable = false, length = 20)),
    	@AttributeOverride(name = "provavest", column = @Column(name = "PROVAVEST", nullable = false, length = 20))})
    public DisciplinaProvaId getId() {
        return this.id;
    }

    public void setId(DisciplinaProvaId id) {
        this.id = id;
    }

    /**
     * DISCIPLINA is also a key column, so this join is read-only. Changing only this association
     * leaves the stored DISCIPLINA value as the id's disciplina field, so set both together.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "DISCIPLINA", nullable = false, insertable = false, updatable = false)
    public Disciplina getDisciplina() {
        return this.disciplina;
    }

    public void setDisciplina(Disciplina disciplina) {
        this.disciplina = disciplina;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
    	// Four of the five key columns together form the foreign key to ProvaConcurso, matched by
    	// referenced column name. Like the join above, it is not written, so the id's area,
    	// concurso, etape and provavest values decide which ProvaConcurso row is linked.
    	@JoinColumn(name = "AREA", referencedColumnName = "AREA", nullable = false, insertable = false, updatable = false),
    	@JoinColumn(name = "CONCURSO", referencedColumnName = "CONCURSO", nullable = false, insertable = false, updatable = false),
    	@JoinColumn(name = "ETAPA", referencedColumnName = "ETAPA", nullable = false, insertable = false, updatable = false),
    	@JoinColumn(name = "PROVAVEST", referencedColumnName = "PROVAVEST", nullable = false, insertable = false, updatable = false)})
    public ProvaConcurso getProvaConcurso() {
        return this.provaConcurso;
    }

    public void setProvaConcurso(ProvaConcurso provaConcurso) {
        this.provaConcurso = provaConcurso;
    }

    /**
     * PROVA is a required column outside the key, so unlike the key fields it can be changed on an
     * existing row without altering its identity.
     */
    @Column(name = "PROVA", nullable = false, length = 20)
    public String getProva() {
        return this.prova;
    }

    public void setProva(String prova) {
        this.prova = prova;
    }

}

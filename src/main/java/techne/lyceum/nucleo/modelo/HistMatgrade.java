/*
 * Maps a row of LY_HIST_MATGRADE keyed by student, GRADE_ID and DT_ULTALT through HistMatgradeId.
 * Its only other columns are a call number and a status. Because the timestamp is part of the key,
 * one student and grade pair can have several rows that differ only in DT_ULTALT.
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
@Table(name = "LY_HIST_MATGRADE")
public class HistMatgrade implements Serializable {

    private static final long serialVersionUID = 1L;
    private HistMatgradeId id;
    private Short numChamada;
    private String sitMatgrade;

    public HistMatgrade() {
    }

    /**
     * Builds a row from the key alone. Both other columns are nullable and stay null.
     */
    public HistMatgrade(HistMatgradeId id) {
        this.id = id;
    }

    public HistMatgrade(HistMatgradeId id, Short numChamada, String sitMatgrade) {
        this.id = id;
        this.numChamada = numChamada;
        this.sitMatgrade = sitMatgrade;
    }

    @EmbeddedId
    @AttributeOverrides({
        // Each override repeats the column name and limits that HistMatgradeId already declares
        // for that property.
        @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20))
        ,
        @AttributeOverride(name = "gradeId", column = @Column(name = "GRADE_ID", nullable = false, precision = 15, scale = 0))
        ,
        @AttributeOverride(name = "dtUltalt", column = @Column(name = "DT_ULTALT", nullable = false, length = 23))})
    public HistMatgradeId getId() {
        return this.id;
    }

    public void setId(HistMatgradeId id) {
        this.id = id;
    }

    @Column(name = "NUM_CHAMADA", precision = 3, scale = 0)
    public Short getNumChamada() {
        return this.numChamada;
    }

    public void setNumChamada(Short numChamada) {
        this.numChamada = numChamada;
    }

    @Column(name = "SIT_MATGRADE", length = 20)
    public String getSitMatgrade() {
        return this.sitMatgrade;
    }

    public void setSitMatgrade(String sitMatgrade) {
        this.sitMatgrade = sitMatgrade;
    }
}

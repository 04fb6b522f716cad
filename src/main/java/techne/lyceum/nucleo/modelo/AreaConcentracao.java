/*
 * JPA entity for table LY_AREA_CONCENTRACAO, identified by the composite AreaConcentracaoId
 * (CURSO, TURNO, CURRICULO, AREA_CONCENTRACAO) with an optional description. It exposes three
 * lazily loaded inverse one-to-many collections, each owned by an areaConcentracao property on
 * AreaGrupo, AlunoArea and AreaDocente. Links are therefore persisted from those entities, not by
 * editing the sets here.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_AREA_CONCENTRACAO")
public class AreaConcentracao implements Serializable {

    private static final long serialVersionUID = 1L;
    private AreaConcentracaoId id;
    private String descricao;
    /**
     * The three sets start empty so a new instance never returns null. The five-argument
     * constructor replaces them with its arguments as given.
     */
    private Set<AreaGrupo> areaGrupos = new HashSet<>(0);
    private Set<AlunoArea> alunoAreas = new HashSet<>(0);
    private Set<AreaDocente> areaDocentes = new HashSet<>(0);

    public AreaConcentracao() {
    }

    /**
     * Sets only the key. The description stays null and the collections keep their empty initial
     * sets.
     */
    public AreaConcentracao(AreaConcentracaoId id) {
        this.id = id;
    }

    public AreaConcentracao(AreaConcentracaoId id, String descricao, Set<AreaGrupo> areaGrupos, Set<AlunoArea> alunoAreas, Set<AreaDocente> areaDocentes) {
        this.id = id;
        this.descricao = descricao;
        this.areaGrupos = areaGrupos;
        this.alunoAreas = alunoAreas;
        this.areaDocentes = areaDocentes;
    }

    /**
     * All four key columns are non-null strings of up to 20 characters. The area name itself is
     * one of the key parts, not a separate column.
     */
    @EmbeddedId

    @AttributeOverrides({
        @AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
        @AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
        @AttributeOverride(name = "curriculo", column = @Column(name = "CURRICULO", nullable = false, length = 20)),
        @AttributeOverride(name = "areaConcentracao", column = @Column(name = "AREA_CONCENTRACAO", nullable = false, length = 20))})
    public AreaConcentracaoId getId() {
        return this.id;
    }

    public void setId(AreaConcentracaoId id) {
        this.id = id;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Inverse side mapped by AreaGrupo.areaConcentracao. AlunoArea and AreaDocente below follow
     * the same rule, so persisted links change only on their owning side.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "areaConcentracao")
    public Set<AreaGrupo> getAreaGrupos() {
        return this.areaGrupos;
    }

    public void setAreaGrupos(Set<AreaGrupo> areaGrupos) {
        this.areaGrupos = areaGrupos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "areaConcentracao")
    public Set<AlunoArea> getAlunoAreas() {
        return this.alunoAreas;
    }

    public void setAlunoAreas(Set<AlunoArea> alunoAreas) {
        this.alunoAreas = alunoAreas;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "areaConcentracao")
    public Set<AreaDocente> getAreaDocentes() {
        return this.areaDocentes;
    }

    public void setAreaDocentes(Set<AreaDocente> areaDocentes) {
        this.areaDocentes = areaDocentes;
    }

}

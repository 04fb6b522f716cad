/*
 * JPA entity for table LY_AREA_CNPQ that forms a tree of areas. areaCnpq points to the parent
 * through column ARE_AREACNPQ, and areaCnpqs is the inverse list of children mapped by that same
 * property. The key is the string areacnpq. Three single-character columns hold the grande area,
 * area and sub-area values, and alunos is the inverse side of Aluno's areaCnpq link.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_AREA_CNPQ")
public class AreaCnpq implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * areacnpq is the string primary key. areaCnpq, which differs only in letter case, is the
     * parent entity reference.
     */
    private String areacnpq;
    private AreaCnpq areaCnpq;
    private String nome;
    private Character grandeArea;
    private Character area;
    private Character subArea;
    private Set<Aluno> alunos = new HashSet<>(0);
    private Set<AreaCnpq> areaCnpqs = new HashSet<>(0);

    public AreaCnpq() {
    }

    /**
     * Sets only the key. The parent, the name and the character columns stay null, and the
     * collections keep their empty initial sets.
     */
    public AreaCnpq(String areacnpq) {
        this.areacnpq = areacnpq;
    }

    public AreaCnpq(String areacnpq, AreaCnpq areaCnpq, String nome, Character grandeArea, Character area, Character subArea, Set<Aluno> alunos, Set<AreaCnpq> areaCnpqs) {
        this.areacnpq = areacnpq;
        this.areaCnpq = areaCnpq;
        this.nome = nome;
        this.grandeArea = grandeArea;
        this.area = area;
        this.subArea = subArea;
        this.alunos = alunos;
        this.areaCnpqs = areaCnpqs;
    }

    @Id
    @Column(name = "AREACNPQ", unique = true, nullable = false, length = 20)
    public String getAreacnpq() {
        return this.areacnpq;
    }

    public void setAreacnpq(String areacnpq) {
        this.areacnpq = areacnpq;
    }

    /**
     * The join column has no nullable=false, so a root node can have a null parent.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ARE_AREACNPQ")
    public AreaCnpq getAreaCnpq() {
        return this.areaCnpq;
    }

    public void setAreaCnpq(AreaCnpq areaCnpq) {
        this.areaCnpq = areaCnpq;
    }

    @Column(name = "NOME", length = 100)
    public String getNome() {
        return this.nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    @Column(name = "GRANDE_AREA", length = 1)
    public Character getGrandeArea() {
        return this.grandeArea;
    }

    public void setGrandeArea(Character grandeArea) {
        this.grandeArea = grandeArea;
    }

    /**
     * Maps column AREA, distinct from the key column AREACNPQ. The value is a single Character,
     * matching the column length of 1.
     */
    @Column(name = "AREA", length = 1)
    public Character getArea() {
        return this.area;
    }

    public void setArea(Character area) {
        this.area = area;
    }

    @Column(name = "SUB_AREA", length = 1)
    public Character getSubArea() {
        return this.subArea;
    }

    public void setSubArea(Character subArea) {
        this.subArea = subArea;
    }

    /**
     * Inverse side mapped by Aluno's areaCnpq property, so changes persist only through the Aluno
     * side.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "areaCnpq")
    public Set<Aluno> getAlunos() {
        return this.alunos;
    }

    public void setAlunos(Set<Aluno> alunos) {
        this.alunos = alunos;
    }

    /**
     * Children of this node, as the inverse of the parent link. To move a node, set the child's
     * areaCnpq; changing this set alone stores nothing.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "areaCnpq")
    public Set<AreaCnpq> getAreaCnpqs() {
        return this.areaCnpqs;
    }

    public void setAreaCnpqs(Set<AreaCnpq> areaCnpqs) {
        this.areaCnpqs = areaCnpqs;
    }

}

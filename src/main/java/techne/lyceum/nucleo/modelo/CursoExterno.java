/*
 * Maps one row of LY_CURSO_EXTERNO, keyed by its CURSO code, to a bean whose getters carry the JPA
 * annotations, so the provider reads and writes state through the getters and setters rather than
 * the fields. The completion records for the course are reached through a lazy one-to-many
 * collection whose owning side is the cursoExterno property of CursoExternoConcluido.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Classe que define o modelo da tabela [LY_CURSO_EXTERNO] do Sistema de Gestão Acadêmica 
 */
@Entity
@Table(name = "LY_CURSO_EXTERNO")
public class CursoExterno implements Serializable {

    private static final long serialVersionUID = 1L;
    
    private String curso;
    private String titulo;
    private String nome;
    private String habilitacao;
    /**
     * Starts as an empty set, so a newly built instance returns a non-null collection. The full
     * constructor and the setter replace it with whatever set they are given, including null, and
     * keep that caller's instance itself.
     */
    private Set<CursoExternoConcluido> CursoExternoConcluidos = new HashSet<CursoExternoConcluido>(
            0);

    public CursoExterno() {
    }

    public CursoExterno(String curso) {
        this.curso = curso;
    }

    public CursoExterno(String curso, String titulo, String nome,
            String habilitacao,
            Set<CursoExternoConcluido> CursoExternoConcluidos) {
        this.curso = curso;
        this.titulo = titulo;
        this.nome = nome;
        this.habilitacao = habilitacao;
        this.CursoExternoConcluidos = CursoExternoConcluidos;
    }

    @Id
    @Column(name = "CURSO", unique = true, nullable = false, length = 20)
    public String getCurso() {
        return this.curso;
    }

    public void setCurso(String curso) {
        this.curso = curso;
    }

    @Column(name = "TITULO", length = 50)
    public String getTitulo() {
        return this.titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    @Column(name = "NOME", length = 100)
    public String getNome() {
        return this.nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    @Column(name = "HABILITACAO", length = 100)
    public String getHabilitacao() {
        return this.habilitacao;
    }

    public void setHabilitacao(String habilitacao) {
        this.habilitacao = habilitacao;
    }

    /**
     * This is the inverse side, so adding to or removing from this set writes nothing to the
     * database. The link is stored only through the CURSO column of each CursoExternoConcluido
     * row.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "cursoExterno")
    public Set<CursoExternoConcluido> getCursoExternoConcluidos() {
        return this.CursoExternoConcluidos;
    }

    public void setCursoExternoConcluidos(
            Set<CursoExternoConcluido> CursoExternoConcluidos) {
        this.CursoExternoConcluidos = CursoExternoConcluidos;
    }

}

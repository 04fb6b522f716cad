/*
 * JPA entity mapped to table LY_CONEXOES_LYCEUM, keyed by a DSN string of up to 20 characters and
 * holding a description and a connection string. The mapping annotations sit on the getters, so
 * the provider reads and writes state through the getter and setter pairs rather than through the
 * fields. The set of user links is the inverse side of the conexoesLyceum association in
 * ConexoesUsuario, so changing this set alone writes no rows.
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

@Entity
@Table(name = "LY_CONEXOES_LYCEUM")
public class ConexoesLyceum implements Serializable {

    private static final long serialVersionUID = 1L;
    private String dsn;
    private String descricao;
    private String conectString;
    /**
     * Starts as an empty set, so a new instance can be iterated before any links are loaded; the
     * four-argument constructor and the setter replace it with whatever they are given, null
     * included.
     */
    private Set<ConexoesUsuario> conexoesUsuarios = new HashSet<ConexoesUsuario>(0);

    public ConexoesLyceum() {
    }

    public ConexoesLyceum(String dsn) {
        this.dsn = dsn;
    }

    public ConexoesLyceum(String dsn, String descricao, String conectString, Set<ConexoesUsuario> conexoesUsuarios) {
        this.dsn = dsn;
        this.descricao = descricao;
        this.conectString = conectString;
        this.conexoesUsuarios = conexoesUsuarios;
    }

    @Id
    @Column(name = "DSN", unique = true, nullable = false, length = 20)
    public String getDsn() {
        return this.dsn;
    }

    public void setDsn(String dsn) {
        this.dsn = dsn;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Column(name = "CONECT_STRING", length = 100)
    public String getConectString() {
        return this.conectString;
    }

    public void setConectString(String conectString) {
        this.conectString = conectString;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "conexoesLyceum")
    public Set<ConexoesUsuario> getConexoesUsuarios() {
        return this.conexoesUsuarios;
    }

    public void setConexoesUsuarios(Set<ConexoesUsuario> conexoesUsuarios) {
        this.conexoesUsuarios = conexoesUsuarios;
    }

}

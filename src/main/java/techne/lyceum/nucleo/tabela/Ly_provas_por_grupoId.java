/*
 * Holds a four-part composite key of disciplina, prova_oficial, grupo and prova_nao_oficial as an
 * embeddable value, and gives it value equality: two instances built from the same four strings
 * compare equal and hash alike. Column mappings and Bean Validation limits sit on the getters. The
 * setters and both constructors fill the same private fields that equals and hashCode read.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_provas_por_grupoId implements Serializable {

    private static final long serialVersionUID = 1L;

    private String disciplina;
    private String prova_oficial;
    private String grupo;
    private String prova_nao_oficial;

    public Ly_provas_por_grupoId( String disciplina, String prova_oficial, String grupo, String prova_nao_oficial ) {

        this.disciplina = disciplina;
        this.prova_oficial = prova_oficial;
        this.grupo = grupo;
        this.prova_nao_oficial = prova_nao_oficial;

    }

    /**
     * No-argument constructor, which JPA needs to create the embeddable before filling its
     * properties; all four parts stay null until set.
     */
    public Ly_provas_por_grupoId(){

    }

    @Column( name = "DISCIPLINA", nullable = false, length = 20 )
    @NotNull
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
    public String getDisciplina(){

        return this.disciplina;

    }

    public void setDisciplina( String disciplina ){

        this.disciplina = disciplina;

    }

    @Column( name = "PROVA_OFICIAL", nullable = false, length = 10 )
    @NotNull
    @Size( max = 10, message = "deve ter no máximo {max} caracteres" )
    public String getProva_oficial(){

        return this.prova_oficial;

    }

    public void setProva_oficial( String prova_oficial ){

        this.prova_oficial = prova_oficial;

    }

    @Column( name = "GRUPO", nullable = false, length = 20 )
    @NotNull
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
    public String getGrupo(){

        return this.grupo;

    }

    public void setGrupo( String grupo ){

        this.grupo = grupo;

    }

    @Column( name = "PROVA_NAO_OFICIAL", nullable = false, length = 10 )
    @NotNull
    @Size( max = 10, message = "deve ter no máximo {max} caracteres" )
    public String getProva_nao_oficial(){

        return this.prova_nao_oficial;

    }

    public void setProva_nao_oficial( String prova_nao_oficial ){

        this.prova_nao_oficial = prova_nao_oficial;

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is also false for null, so equals(null) returns false before the cast is
        // reached.
        if (!(other instanceof Ly_provas_por_grupoId)) {
            return false;
        }
        Ly_provas_por_grupoId castOther = (Ly_provas_por_grupoId) other;
        // All four parts must agree. Objects.equals treats two nulls as equal, so keys with the
        // same unset parts still match.
        return Objects.equals(disciplina, castOther.disciplina)
                && Objects.equals(prova_oficial, castOther.prova_oficial)
                && Objects.equals(grupo, castOther.grupo)
                && Objects.equals(prova_nao_oficial, castOther.prova_nao_oficial);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the four fields that equals compares, so equal keys always hash alike;
        // any new key part must be added to both methods.
        return Objects.hash(disciplina, prova_oficial, grupo, prova_nao_oficial);
    }
}

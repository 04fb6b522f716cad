/*
 * Maps one row of LY_RESP_CURRICULO: a name and a role tied to a course for a given year and
 * period, optionally narrowed by shift, curriculum and series. Each setter writes and each getter
 * reads one lowercase key in the storage inherited from Entidade. Because the JPA annotations sit
 * on the getters, the persistence provider reads and writes columns through these accessor pairs.
 * getPK exposes the generated identity as the generic key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_RESP_CURRICULO")
public class Ly_resp_curriculo extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database assigns this key on insert (IDENTITY), so a new row is persisted without
     * calling the setter; getPK returns this same value.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID_RESP_CURRICULO", nullable = false, precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
    public Long getId_resp_curriculo() {
        // The key string must match the one in the setter, or reads and writes go to different
        // entries.
        return getLong("id_resp_curriculo");
    }

    public void setId_resp_curriculo(Long id_resp_curriculo) {
        put("id_resp_curriculo", id_resp_curriculo);
    }

    /**
     * ANO
     */
    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    @NotNull
    @Digits(integer = 4, fraction = 0)
    public Short getAno() {
        // @Digits(integer = 4) caps the year at four digits, so 2024 passes and 10000 fails,
        // although a Short could hold up to 32767.
        return getShort("ano");
    }

    public void setAno(Short ano) {
        put("ano", ano);
    }

    /**
     * PERÍODO
     */
    @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
    @NotNull
    @Digits(integer = 2, fraction = 0)
    public Byte getPeriodo() {
        // A Byte holds up to 127, and @Digits(integer = 2) narrows that to two digits, so 12
        // passes and 100 fails.
        return getByte("periodo");
    }

    public void setPeriodo(Byte periodo) {
        put("periodo", periodo);
    }

    /**
     * CURSO
     */
    @Column(name = "CURSO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getCurso() {
        return getString("curso");
    }

    public void setCurso(String curso) {
        put("curso", curso);
    }

    /**
     * TURNO
     */
    @Column(name = "TURNO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTurno() {
        return getString("turno");
    }

    public void setTurno(String turno) {
        put("turno", turno);
    }

    /**
     * GRADE CURRICULAR
     */
    @Column(name = "CURRICULO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getCurriculo() {
        return getString("curriculo");
    }

    public void setCurriculo(String curriculo) {
        put("curriculo", curriculo);
    }

    /**
     * SÉRIE
     */
    @Column(name = "SERIE", precision = 3, scale = 0)
    @Digits(integer = 3, fraction = 0)
    public Short getSerie() {
        // Optional: with no @NotNull, a null series passes, and only a non-null value is held to
        // three digits.
        return getShort("serie");
    }

    public void setSerie(Short serie) {
        put("serie", serie);
    }

    /**
     * NOME
     */
    @Column(name = "NOME", nullable = false, length = 100)
    @NotNull
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getNome() {
        return getString("nome");
    }

    public void setNome(String nome) {
        put("nome", nome);
    }

    /**
     * FUNÇÃO
     */
    @Column(name = "FUNCAO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getFuncao() {
        return getString("funcao");
    }

    public void setFuncao(String funcao) {
        put("funcao", funcao);
    }

    @Transient
    public Serializable getPK() {
        return getId_resp_curriculo();
    }
}

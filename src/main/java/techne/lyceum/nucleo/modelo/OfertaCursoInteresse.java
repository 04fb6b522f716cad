/*
 * Stores one expression of interest in a course offering as a row of LY_OFERTA_CURSO_INTERESSE.
 * Each row holds a contact name, an email, an optional phone, a timestamp and a one-character
 * email flag, and links to its OfertaCurso through the OFERTA_DE_CURSO column. The mapping
 * annotations sit on the getters, so the persistence provider reads and writes state through each
 * getter/setter pair rather than through the fields.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
  @Table(name = "LY_OFERTA_CURSO_INTERESSE")
  public class OfertaCursoInteresse implements Serializable {

    //#ATRIBUTOS
    private static final long serialVersionUID = 1L;
    /**
     * Primary key with no generation strategy declared, so the caller must assign it before
     * persisting; the primitive long is 0 until then.
     */
    private long idInteresse;
    private OfertaCurso ofertaCurso;
    private java.util.Date data;
    private String nome;
    private String email;
    private String fone;
    /**
     * A wrapper type, so the nullable EMAIL_ENVIADO column can come back as null; the allowed
     * characters are not fixed by this class.
     */
    private Character emailEnviado;

    //#CONSTRUTORES
    public OfertaCursoInteresse() {
    }

    /**
     * Fills exactly the columns declared nullable = false and leaves fone and emailEnviado null.
     */
    public OfertaCursoInteresse(long idInteresse, OfertaCurso ofertaCurso, Date data, String nome, String email) {
      this.idInteresse = idInteresse;
      this.ofertaCurso = ofertaCurso;
      this.data = data;
      this.nome = nome;
      this.email = email;
    }

    public OfertaCursoInteresse(long idInteresse, OfertaCurso ofertaCurso, Date data, String nome, String email, String fone, Character emailEnviado) {
      this.idInteresse = idInteresse;
      this.ofertaCurso = ofertaCurso;
      this.data = data;
      this.nome = nome;
      this.email = email;
      this.fone = fone;
      this.emailEnviado = emailEnviado;
    }

    //#GETTERS
    @Id
    @Column(name = "ID_INTERESSE", unique = true, nullable = false, precision = 10, scale = 0)
    public long getIdInteresse() {
      return this.idInteresse;
    }

    /**
     * Because loading is lazy, the returned offering may be a proxy whose state is fetched on
     * first access, and that fetch needs an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "OFERTA_DE_CURSO", nullable = false)
    public OfertaCurso getOfertaCurso() {
      return this.ofertaCurso;
    }

    /**
     * TIMESTAMP keeps both the date and the time of day.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DATA", nullable = false, length = 23)
    public java.util.Date getData() {
      return this.data;
    }

    @Column(name = "NOME", nullable = false, length = 100)
    public String getNome() {
      return this.nome;
    }

    @Column(name = "EMAIL", nullable = false, length = 100)
    public String getEmail() {
      return this.email;
    }

    @Column(name = "FONE", length = 30)
    public String getFone() {
      return this.fone;
    }

    @Column(name = "EMAIL_ENVIADO", length = 1)
    public Character getEmailEnviado() {
      return this.emailEnviado;
    }

    //#SETTERS
    public void setIdInteresse(long idInteresse) {
      this.idInteresse = idInteresse;
    }

    public void setOfertaCurso(OfertaCurso ofertaCurso) {
      this.ofertaCurso = ofertaCurso;
    }

    public void setData(java.util.Date data) {
      this.data = data;
    }

    public void setNome(String nome) {
      this.nome = nome;
    }

    public void setEmail(String email) {
      this.email = email;
    }

    public void setFone(String fone) {
      this.fone = fone;
    }

    public void setEmailEnviado(Character emailEnviado) {
      this.emailEnviado = emailEnviado;
    }
  }

/*
 * Maps a LY_DADOS_PRINCIPAIS row tied one-to-one to a Pessoa, with a required endPrincipal and
 * fonePrincipal and an optional EMailPrincipal. The numeric key shares the Pessoa's identifier and
 * is filled by Hibernate from the pessoa property on save, so the pessoa must be set before the
 * entity is persisted.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Modelo de dados adicionais sobre uma {@link Pessoa}.
 */
@Entity
@Table(name = "LY_DADOS_PRINCIPAIS")
public class DadosPrincipais implements Serializable
{

  private static final long serialVersionUID = 1L;
  /**
   * A primitive long, so the key reads 0, not null, until the generator copies the identifier from
   * the pessoa.
   */
  private long codigoPessoa;
  private Pessoa pessoa;
  private String endPrincipal;
  private String fonePrincipal;
  private String EMailPrincipal;

  public DadosPrincipais()
  {
  }

  /**
   * Takes the two columns declared non-nullable, END_PRINCIPAL and FONE_PRINCIPAL, and leaves the
   * optional e-mail value null.
   */
  public DadosPrincipais(Pessoa pessoa, String endPrincipal, String fonePrincipal)
  {
    this.pessoa = pessoa;
    this.endPrincipal = endPrincipal;
    this.fonePrincipal = fonePrincipal;
  }

  public DadosPrincipais(Pessoa pessoa, String endPrincipal, String fonePrincipal, String EMailPrincipal)
  {
    this.pessoa = pessoa;
    this.endPrincipal = endPrincipal;
    this.fonePrincipal = fonePrincipal;
    this.EMailPrincipal = EMailPrincipal;
  }

  /**
   * The "foreign" generator copies the key from the pessoa property's identifier. The column is
   * numeric with precision 10 and scale 0, unlike the string keys of the Aluno-based entities.
   */
  @GenericGenerator(name = "generator", strategy = "foreign", parameters = {
    @Parameter(name = "property", value = "pessoa")})
  @Id
  @GeneratedValue(generator = "generator")
  @Column(name = "PESSOA", unique = true, nullable = false, precision = 10, scale = 0)
  public long getCodigoPessoa()
  {
    return this.codigoPessoa;
  }

  public void setCodigoPessoa(long codigoPessoa)
  {
    this.codigoPessoa = codigoPessoa;
  }

  /**
   * Lazy one-to-one to Pessoa, joined through this entity's primary key.
   */
  @OneToOne(fetch = FetchType.LAZY)
  @PrimaryKeyJoinColumn
  public Pessoa getPessoa()
  {
    return this.pessoa;
  }

  public void setPessoa(Pessoa pessoa)
  {
    this.pessoa = pessoa;
  }

  /**
   * Declared non-nullable with a length of 20 characters.
   */
  @Column(name = "END_PRINCIPAL", nullable = false, length = 20)
  public String getEndPrincipal()
  {
    return this.endPrincipal;
  }

  public void setEndPrincipal(String endPrincipal)
  {
    this.endPrincipal = endPrincipal;
  }

  @Column(name = "FONE_PRINCIPAL", nullable = false, length = 20)
  public String getFonePrincipal()
  {
    return this.fonePrincipal;
  }

  public void setFonePrincipal(String fonePrincipal)
  {
    this.fonePrincipal = fonePrincipal;
  }

  /**
   * Nullable and limited to 20 characters, and the field and accessors keep the capitalised
   * EMailPrincipal name.
   */
  @Column(name = "E_MAIL_PRINCIPAL", length = 20)
  public String getEMailPrincipal()
  {
    return this.EMailPrincipal;
  }

  public void setEMailPrincipal(String EMailPrincipal)
  {
    this.EMailPrincipal = EMailPrincipal;
  }
}

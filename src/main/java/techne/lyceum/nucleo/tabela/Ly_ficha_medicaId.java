package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

/**
* Classe Beans correspondente a chave primária da tabela LY_FICHA_MEDICA.
*/
@Embeddable
public class Ly_ficha_medicaId implements Serializable {
/**
 * This value must stay fixed so that serialized keys remain readable after compatible changes to
 * this class.
 */
private static final long serialVersionUID = 1L;

  /**
  * Atributo serve para armazenar os conteúdos da chave primária PESSOA.
  */
  private Long pessoa;

  /**
  * Atributo serve para armazenar os conteúdos da chave primária FICHA.
  */
  private Long ficha;

  /**
  * Construtor da chave primária.
  * @param pessoa Long
  * @param ficha Long
  */
  public Ly_ficha_medicaId (Long pessoa, Long ficha){
    // There is no null check here. Either part may be null, even though both columns are NOT NULL.
    this.pessoa = pessoa;
    this.ficha = ficha;
  }

  /**
  * Construtor vazio da chave primária.
  */
  public Ly_ficha_medicaId (){
  }

  /**
  * Método GET para chave primária PESSOA.
  * @return Long
  */
  @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
  @NotNull
  @Digits(integer = 10, fraction = 0)
  public Long getPessoa(){
    // The property names pessoa and ficha must match the @Id getters of Ly_ficha_medica for
    // @IdClass to map them.
    return pessoa;
  }

  /**
  * Método SET para chave primária PESSOA.
  * @Param Long: data a ser atribuido ao atributo
  */
  public void setPessoa(Long pessoa){
    this.pessoa = pessoa;
  }


  /**
  * Método GET para chave primária FICHA.
  * @return Long
  */
  @Column(name = "FICHA", nullable = false, precision = 10, scale = 0)
  @NotNull
  @Digits(integer = 10, fraction = 0)
  public Long getFicha(){
    return ficha;
  }

  /**
  * Método SET para chave primária FICHA.
  * @Param Long: data a ser atribuido ao atributo
  */
  public void setFicha(Long ficha){
    this.ficha = ficha;
  }

  @Override
  public boolean equals(Object other){
    if (this == other) return true;
    if (!(other instanceof Ly_ficha_medicaId)) return false;
    Ly_ficha_medicaId that = (Ly_ficha_medicaId) other;
    return (getPessoa() == null ? that.getPessoa() == null : getPessoa().equals(that.getPessoa()))
        && (getFicha() == null ? that.getFicha() == null : getFicha().equals(that.getFicha()));
  }

  @Override
  public int hashCode(){
    int result = 17;
    result = 31 * result + (getPessoa() == null ? 0 : getPessoa().hashCode());
    result = 31 * result + (getFicha() == null ? 0 : getFicha().hashCode());
    return result;
  }

}

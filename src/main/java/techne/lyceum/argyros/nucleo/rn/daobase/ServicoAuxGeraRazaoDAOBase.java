/*
 * Supplies the persistence rules for rows of the AY_AUX_GERA_RAZAO table on top of the generic
 * ServicoDAO: a column list with types and sizes, localized error texts, field and key checks, and
 * six stored-procedure hooks. For each operation, validarCampos rejects blank required fields and
 * oversized values, and validarPrimaryKey checks the key against the repository; both fail by
 * throwing LyceumException with a text from getErrorMessage. Each execute hook runs its procedure
 * only if existeEP reports it. It binds the thirteen column values in the order
 * getDefinicaoColunas lists them, after a leading error slot, and returns the procedure's error
 * text. Three of the hooks also copy the procedure's output values back into the entity they were
 * given.
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.argyros.nucleo.tabela.Ay_aux_gera_razao;

@SuppressWarnings("unused")
public abstract class ServicoAuxGeraRazaoDAOBase extends ServicoDAO< Ay_aux_gera_razao >
{
  /**
   * Name of the database table the base ServicoDAO works on; the same text is written literally
   * into each stored-procedure name below and is not derived from this value.
   */
  public String getTabela()
  {
    return "AY_AUX_GERA_RAZAO";
  }

  /**
   * Builds a new list on each call, with one DataMap per column holding its name, a type keyword
   * and a size. The thirteen entries follow the same order as parameters 2 to 14 of every
   * procedure call in this class. Every size except DATACONTAB's is the limit that
   * validarTamanhoCampos enforces for that column.
   */
  public List< DataMap > getDefinicaoColunas()
  {
    List< DataMap > listaColunas = new ArrayList< DataMap >();

    // Each column entry uses the same three keys; a new column needs an entry here in the same
    // position as its procedure parameter, plus matching checks in validarNull and
    // validarTamanhoCampos.
    DataMap num = new DataMap();
    num.put( "nomeColuna", "NUM" );
    num.put( "tipoColuna", "numeric" );
    num.put( "tamanhoColuna", 20 );
    listaColunas.add(num);

    DataMap itemato_id = new DataMap();
    itemato_id.put( "nomeColuna", "ITEMATO_ID" );
    itemato_id.put( "tipoColuna", "numeric" );
    itemato_id.put( "tamanhoColuna", 19 );
    listaColunas.add(itemato_id);

    DataMap orc_ano = new DataMap();
    orc_ano.put( "nomeColuna", "ORC_ANO" );
    orc_ano.put( "tipoColuna", "numeric" );
    orc_ano.put( "tamanhoColuna", 4 );
    listaColunas.add(orc_ano);

    DataMap ug = new DataMap();
    ug.put( "nomeColuna", "UG" );
    ug.put( "tipoColuna", "varchar" );
    ug.put( "tamanhoColuna", 6 );
    listaColunas.add(ug);

    DataMap numug = new DataMap();
    numug.put( "nomeColuna", "NUMUG" );
    numug.put( "tipoColuna", "numeric" );
    numug.put( "tamanhoColuna", 1 );
    listaColunas.add(numug);

    DataMap conta = new DataMap();
    conta.put( "nomeColuna", "CONTA" );
    conta.put( "tipoColuna", "numeric" );
    conta.put( "tamanhoColuna", 17 );
    listaColunas.add(conta);

    // DATACONTAB is the only datetime column and has no matching length rule in
    // validarTamanhoCampos.
    DataMap datacontab = new DataMap();
    datacontab.put( "nomeColuna", "DATACONTAB" );
    datacontab.put( "tipoColuna", "datetime" );
    datacontab.put( "tamanhoColuna", 23 );
    listaColunas.add(datacontab);

    // CREDITO, DEBITO and VALOR share size 16, which validarTamanhoCampos compares with the
    // BigDecimal precision after rounding to two decimals.
    DataMap credito = new DataMap();
    credito.put( "nomeColuna", "CREDITO" );
    credito.put( "tipoColuna", "numeric" );
    credito.put( "tamanhoColuna", 16 );
    listaColunas.add(credito);

    DataMap debito = new DataMap();
    debito.put( "nomeColuna", "DEBITO" );
    debito.put( "tipoColuna", "numeric" );
    debito.put( "tamanhoColuna", 16 );
    listaColunas.add(debito);

    DataMap cd = new DataMap();
    cd.put( "nomeColuna", "CD" );
    cd.put( "tipoColuna", "varchar" );
    cd.put( "tamanhoColuna", 1 );
    listaColunas.add(cd);

    DataMap valor = new DataMap();
    valor.put( "nomeColuna", "VALOR" );
    valor.put( "tipoColuna", "numeric" );
    valor.put( "tamanhoColuna", 16 );
    listaColunas.add(valor);

    // TIPOCC's size 2 is checked against the toString() text, so a minus sign counts toward it.
    DataMap tipocc = new DataMap();
    tipocc.put( "nomeColuna", "TIPOCC" );
    tipocc.put( "tipoColuna", "numeric" );
    tipocc.put( "tamanhoColuna", 2 );
    listaColunas.add(tipocc);

    DataMap conteudocc = new DataMap();
    conteudocc.put( "nomeColuna", "CONTEUDOCC" );
    conteudocc.put( "tipoColuna", "varchar" );
    conteudocc.put( "tamanhoColuna", 400 );
    listaColunas.add(conteudocc);

    return listaColunas;
  }

  /**
   * Maps a message key to display text. A key listed below is looked up in MensagemLyceum first,
   * and a key not listed is returned unchanged. A null chave throws NullPointerException at the
   * first equals.
   */
  public String getErrorMessage( String chave )
  {
    // Keys come in three shapes per field: campo.X.nao.informado for a missing value,
    // tamanho.campo.X.nao.permitido for too many digits or characters, and
    // precisao.campo.X.nao.permitido for CREDITO, DEBITO and VALOR.
    if ( chave.equals( "lyceum.ay_aux_gera_razao.cadastro.campo.num.nao.informado" ) )
    {
      // Comparing the lookup result with the key itself is how a missing translation is detected:
      // when MensagemLyceum echoes the key, the built-in Portuguese text below is returned
      // instead.
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
        return MensagemLyceum.get( chave );
      else
        return "Campo num não informado.";
    }
    else if ( chave.equals( "lyceum.ay_aux_gera_razao.cadastro.tamanho.campo.num.nao.permitido" ) )
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
        return MensagemLyceum.get( chave );
      else
        return "Tamanho do campo num não permitido.";
    }
    else if ( chave.equals( "lyceum.ay_aux_gera_razao.cadastro.campo.itemato_id.nao.informado" ) )
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
        return MensagemLyceum.get( chave );
      else
        return "Campo itemato_id não informado.";
    }
    else if ( chave.equals( "lyceum.ay_aux_gera_razao.cadastro.tamanho.campo.itemato_id.nao.permitido" ) )
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
        return MensagemLyceum.get( chave );
      else
        return "Tamanho do campo itemato_id não permitido.";
    }
    else if ( chave.equals( "lyceum.ay_aux_gera_razao.cadastro.campo.orc_ano.nao.informado" ) )
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
        return MensagemLyceum.get( chave );
      else
        return "Campo orc_ano não informado.";
    }
    else if ( chave.equals( "lyceum.ay_aux_gera_razao.cadastro.tamanho.campo.orc_ano.nao.permitido" ) )
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
        return MensagemLyceum.get( chave );
      else
        return "Tamanho do campo orc_ano não permitido.";
    }
    else if ( chave.equals( "lyceum.ay_aux_gera_razao.cadastro.campo.ug.nao.informado" ) )
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
        return MensagemLyceum.get( chave );
      else
        return "Campo ug não informado.";
    }
    else if ( chave.equals( "lyceum.ay_aux_gera_razao.cadastro.tamanho.campo.ug.nao.permitido" ) )
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
        return MensagemLyceum.get( chave );
      else
        return "Tamanho do campo ug não permitido.";
    }
    else if ( chave.equals( "lyceum.ay_aux_gera_razao.cadastro.campo.numug.nao.informado" ) )
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
        return MensagemLyceum.get( chave );
      else
        return "Campo numug não informado.";
    }
    else if ( chave.equals( "lyceum.ay_aux_gera_razao.cadastro.tamanho.campo.numug.nao.permitido" ) )
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
        return MensagemLyceum.get( chave );
      else
        return "Tamanho do campo numug não permitido.";
    }
    else if ( chave.equals( "lyceum.ay_aux_gera_razao.cadastro.campo.conta.nao.informado" ) )
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
        return MensagemLyceum.get( chave );
      else
        return "Campo conta não informado.";
    }
    else if ( chave.equals( "lyceum.ay_aux_gera_razao.cadastro.tamanho.campo.conta.nao.permitido" ) )
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
        return MensagemLyceum.get( chave );
      else
        return "Tamanho do campo conta não permitido.";
    }
    else if ( chave.equals( "lyceum.ay_aux_gera_razao.cadastro.campo.datacontab.nao.informado" ) )
    {
      // DATACONTAB has only a missing-value message; there is no size key for it, matching
      // validarTamanhoCampos.
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
        return MensagemLyceum.get( chave );
      else
        return "Campo datacontab não informado.";
    }
    else if ( chave.equals( "lyceum.ay_aux_gera_razao.cadastro.campo.credito.nao.informado" ) )
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
        return MensagemLyceum.get( chave );
      else
        return "Campo credito não informado.";
    }
    else if ( chave.equals( "lyceum.ay_aux_gera_razao.cadastro.tamanho.campo.credito.nao.permitido" ) )
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
        return MensagemLyceum.get( chave );
      else
        return "Tamanho do campo credito não permitido.";
    }
    else if ( chave.equals( "lyceum.ay_aux_gera_razao.cadastro.precisao.campo.credito.nao.permitido" ) )
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
        return MensagemLyceum.get( chave );
      else
        return "Precisão do campo credito não permitido.";
    }
    else if ( chave.equals( "lyceum.ay_aux_gera_razao.cadastro.campo.debito.nao.informado" ) )
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
        return MensagemLyceum.get( chave );
      else
        return "Campo debito não informado.";
    }
    else if ( chave.equals( "lyceum.ay_aux_gera_razao.cadastro.tamanho.campo.debito.nao.permitido" ) )
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
        return MensagemLyceum.get( chave );
      else
        return "Tamanho do campo debito não permitido.";
    }
    else if ( chave.equals( "lyceum.ay_aux_gera_razao.cadastro.precisao.campo.debito.nao.permitido" ) )
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
        return MensagemLyceum.get( chave );
      else
        return "Precisão do campo debito não permitido.";
    }
    else if ( chave.equals( "lyceum.ay_aux_gera_razao.cadastro.campo.cd.nao.informado" ) )
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
        return MensagemLyceum.get( chave );
      else
        return "Campo cd não informado.";
    }
    else if ( chave.equals( "lyceum.ay_aux_gera_razao.cadastro.tamanho.campo.cd.nao.permitido" ) )
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
        return MensagemLyceum.get( chave );
      else
        return "Tamanho do campo cd não permitido.";
    }
    else if ( chave.equals( "lyceum.ay_aux_gera_razao.cadastro.tamanho.campo.valor.nao.permitido" ) )
    {
      // VALOR has size and precision messages but no missing-value message, in line with
      // validarNull not requiring it.
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
        return MensagemLyceum.get( chave );
      else
        return "Tamanho do campo valor não permitido.";
    }
    else if ( chave.equals( "lyceum.ay_aux_gera_razao.cadastro.precisao.campo.valor.nao.permitido" ) )
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
        return MensagemLyceum.get( chave );
      else
        return "Precisão do campo valor não permitido.";
    }
    else if ( chave.equals( "lyceum.ay_aux_gera_razao.cadastro.campo.tipocc.nao.informado" ) )
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
        return MensagemLyceum.get( chave );
      else
        return "Campo tipocc não informado.";
    }
    else if ( chave.equals( "lyceum.ay_aux_gera_razao.cadastro.tamanho.campo.tipocc.nao.permitido" ) )
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
        return MensagemLyceum.get( chave );
      else
        return "Tamanho do campo tipocc não permitido.";
    }
    else if ( chave.equals( "lyceum.ay_aux_gera_razao.cadastro.tamanho.campo.conteudocc.nao.permitido" ) )
    {
      // CONTEUDOCC has only a size message; like VALOR it may be null.
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
        return MensagemLyceum.get( chave );
      else
        return "Tamanho do campo conteudocc não permitido.";
    }
    else if ( chave.equals( "lyceum.ay_aux_gera_razao.cadastro.auxgerarazao.nao.cadastrado" ) )
    {
      // The two record-level messages that follow are raised by validarPrimaryKey rather than by a
      // field check.
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
        return MensagemLyceum.get( chave );
      else
        return "AuxGeraRazao não cadastrado.";
    }
    else if ( chave.equals( "lyceum.ay_aux_gera_razao.cadastro.auxgerarazao.ja.cadastrado" ) )
    {
      if ( !chave.equals( MensagemLyceum.get( chave ) ) )
        return MensagemLyceum.get( chave );
      else
        return "AuxGeraRazao já cadastrado.";
    }
    return chave; //Apenas repassamos a chave do erro em caso de não identificar
  }

  /**
   * Throws LyceumException for the first required field that Validacoes.ehNullOuVazio flags,
   * checking in column order. Eleven fields are required here, while VALOR and CONTEUDOCC are not
   * checked and may be null.
   */
  protected void validarNull( Ay_aux_gera_razao entidade, boolean validaIdentity )
  {
    // Because the checks stop at the first failure, an entity missing both NUM and UG reports only
    // NUM.
    if ( Validacoes.ehNullOuVazio( entidade.getNum() ) )
      throw new LyceumException( this.getErrorMessage( "lyceum.ay_aux_gera_razao.cadastro.campo.num.nao.informado" ) );

    if ( Validacoes.ehNullOuVazio( entidade.getItemato_id() ) )
      throw new LyceumException( this.getErrorMessage( "lyceum.ay_aux_gera_razao.cadastro.campo.itemato_id.nao.informado" ) );

    if ( Validacoes.ehNullOuVazio( entidade.getOrc_ano() ) )
      throw new LyceumException( this.getErrorMessage( "lyceum.ay_aux_gera_razao.cadastro.campo.orc_ano.nao.informado" ) );

    if ( Validacoes.ehNullOuVazio( entidade.getUg() ) )
      throw new LyceumException( this.getErrorMessage( "lyceum.ay_aux_gera_razao.cadastro.campo.ug.nao.informado" ) );

    if ( Validacoes.ehNullOuVazio( entidade.getNumug() ) )
      throw new LyceumException( this.getErrorMessage( "lyceum.ay_aux_gera_razao.cadastro.campo.numug.nao.informado" ) );

    if ( Validacoes.ehNullOuVazio( entidade.getConta() ) )
      throw new LyceumException( this.getErrorMessage( "lyceum.ay_aux_gera_razao.cadastro.campo.conta.nao.informado" ) );

    if ( Validacoes.ehNullOuVazio( entidade.getDatacontab() ) )
      throw new LyceumException( this.getErrorMessage( "lyceum.ay_aux_gera_razao.cadastro.campo.datacontab.nao.informado" ) );

    if ( Validacoes.ehNullOuVazio( entidade.getCredito() ) )
      throw new LyceumException( this.getErrorMessage( "lyceum.ay_aux_gera_razao.cadastro.campo.credito.nao.informado" ) );

    if ( Validacoes.ehNullOuVazio( entidade.getDebito() ) )
      throw new LyceumException( this.getErrorMessage( "lyceum.ay_aux_gera_razao.cadastro.campo.debito.nao.informado" ) );

    if ( Validacoes.ehNullOuVazio( entidade.getCd() ) )
      throw new LyceumException( this.getErrorMessage( "lyceum.ay_aux_gera_razao.cadastro.campo.cd.nao.informado" ) );

    // VALOR, which sits between CD and TIPOCC in the column order, is skipped here.
    if ( Validacoes.ehNullOuVazio( entidade.getTipocc() ) )
      throw new LyceumException( this.getErrorMessage( "lyceum.ay_aux_gera_razao.cadastro.campo.tipocc.nao.informado" ) );
  }

  /**
   * Checks each value against its column size and throws LyceumException with that field's tamanho
   * key on the first one that is too large. Missing values are not reported here; that is
   * validarNull's job. BigDecimal fields are measured with precision(), and the other numeric
   * fields are measured by the length of their toString() text.
   */
  protected void validarTamanhoCampos( Ay_aux_gera_razao entidade )
  {
    BigDecimal number = entidade.getNum();
    if ( !Validacoes.ehNullOuVazio( number ) )
    {
      if ( number != null )
      {
        // precision() counts all significant digits, integer and fractional: 12345.678 has
        // precision 8, so a NUM with more than 20 digits in total fails.
        if ( number.precision() > 20)
          throw new LyceumException( this.getErrorMessage( "lyceum.ay_aux_gera_razao.cadastro.tamanho.campo.num.nao.permitido" ) );
      }
    }
    number = entidade.getItemato_id();
    if ( !Validacoes.ehNullOuVazio( number ) )
    {
      if ( number != null )
      {
        if ( number.precision() > 19)
          throw new LyceumException( this.getErrorMessage( "lyceum.ay_aux_gera_razao.cadastro.tamanho.campo.itemato_id.nao.permitido" ) );
      }
    }
    // ORC_ANO is measured as text, so a minus sign counts: 9999 and -999 pass with four
    // characters, and 10000 fails with five.
    if ( !(entidade.getOrc_ano() == null) )
    {
      if ( entidade.getOrc_ano().toString().length() > 4)
        throw new LyceumException( this.getErrorMessage( "lyceum.ay_aux_gera_razao.cadastro.tamanho.campo.orc_ano.nao.permitido" ) );
    }
    if ( !(entidade.getUg() == null) )
    {
      if ( entidade.getUg().length() > 6)
        throw new LyceumException( this.getErrorMessage( "lyceum.ay_aux_gera_razao.cadastro.tamanho.campo.ug.nao.permitido" ) );
    }
    // NUMUG allows one character, so only 0 to 9 pass; 10 or -1 fails.
    if ( !(entidade.getNumug() == null) )
    {
      if ( entidade.getNumug().toString().length() > 1)
        throw new LyceumException( this.getErrorMessage( "lyceum.ay_aux_gera_razao.cadastro.tamanho.campo.numug.nao.permitido" ) );
    }
    // CONTA allows 17 characters of toString() text, sign included.
    if ( !(entidade.getConta() == null) )
    {
      if ( entidade.getConta().toString().length() > 17)
        throw new LyceumException( this.getErrorMessage( "lyceum.ay_aux_gera_razao.cadastro.tamanho.campo.conta.nao.permitido" ) );
    }
    // Money fields are first rounded to two decimals, half up, and then stripped of trailing zeros
    // before precision() is taken. For example, 123.456 becomes 123.46 with precision 5, and
    // 1500.00 becomes 1.5E+3 with precision 2, so round amounts count fewer digits than they show.
    number = entidade.getCredito();
    if ( !Validacoes.ehNullOuVazio( number ) )
    {
      // BigDecimal is immutable, so the rounded value exists only for this check and the entity
      // keeps its original value.
      number = number.setScale( 2, RoundingMode.HALF_UP ).stripTrailingZeros();
      if ( number != null )
      {
        if ( number.precision() > 16)
          throw new LyceumException( this.getErrorMessage( "lyceum.ay_aux_gera_razao.cadastro.tamanho.campo.credito.nao.permitido" ) );
      }
    }
    number = entidade.getDebito();
    if ( !Validacoes.ehNullOuVazio( number ) )
    {
      number = number.setScale( 2, RoundingMode.HALF_UP ).stripTrailingZeros();
      if ( number != null )
      {
        if ( number.precision() > 16)
          throw new LyceumException( this.getErrorMessage( "lyceum.ay_aux_gera_razao.cadastro.tamanho.campo.debito.nao.permitido" ) );
      }
    }
    // CD allows one character; an empty string passes this length test.
    if ( !(entidade.getCd() == null) )
    {
      if ( entidade.getCd().length() > 1)
        throw new LyceumException( this.getErrorMessage( "lyceum.ay_aux_gera_razao.cadastro.tamanho.campo.cd.nao.permitido" ) );
    }
    // VALOR uses the same rounding as CREDITO and DEBITO: 0.004 rounds to 0.00, strips to zero and
    // passes with precision 1.
    number = entidade.getValor();
    if ( !Validacoes.ehNullOuVazio( number ) )
    {
      number = number.setScale( 2, RoundingMode.HALF_UP ).stripTrailingZeros();
      if ( number != null )
      {
        if ( number.precision() > 16)
          throw new LyceumException( this.getErrorMessage( "lyceum.ay_aux_gera_razao.cadastro.tamanho.campo.valor.nao.permitido" ) );
      }
    }
    // TIPOCC allows two characters of text: 99 and -9 pass, while 100 and -10 fail.
    if ( !(entidade.getTipocc() == null) )
    {
      if ( entidade.getTipocc().toString().length() > 2)
        throw new LyceumException( this.getErrorMessage( "lyceum.ay_aux_gera_razao.cadastro.tamanho.campo.tipocc.nao.permitido" ) );
    }
    // CONTEUDOCC is limited by String.length(), which counts UTF-16 code units.
    if ( !(entidade.getConteudocc() == null) )
    {
      if ( entidade.getConteudocc().length() > 400)
        throw new LyceumException( this.getErrorMessage( "lyceum.ay_aux_gera_razao.cadastro.tamanho.campo.conteudocc.nao.permitido" ) );
    }
  }

  /**
   * Runs validarNull and then validarTamanhoCampos on the entity or entities the operation
   * carries. Insertion checks only the new entity, removal only the old one, and alteration the
   * new one first and then the old one. Any other operation value passes without checks, and the
   * first failure throws, so later checks are not reached.
   */
  @Override
  protected void  validarCampos( Ay_aux_gera_razao entidadeVelha, Ay_aux_gera_razao entidadeNova, OperacaoDAO operacao ) 
  {
    if ( operacao == OperacaoDAO.INSERCAO )
    {
      // validaIdentity is false only for insertion; removal and alteration pass true.
      validarNull( entidadeNova, false );
      validarTamanhoCampos( entidadeNova );
    }
    else if ( operacao == OperacaoDAO.REMOCAO )
    {
      validarNull( entidadeVelha, true );
      validarTamanhoCampos( entidadeVelha );
    }
    else if ( operacao == OperacaoDAO.ALTERACAO )
    {
      // In an alteration a bad new row is reported before a bad old row.
      validarNull( entidadeNova, true );
      validarTamanhoCampos( entidadeNova );
      validarNull( entidadeVelha, true );
      validarTamanhoCampos( entidadeVelha );
    }
  }

  /**
   * Checks key existence through the repository according to the operation and throws
   * LyceumException with the nao.cadastrado or ja.cadastrado text. getPK is tested for null before
   * existePK is called, so a null key never reaches the repository.
   */
  @Override
  protected void validarPrimaryKey( Ay_aux_gera_razao entidadeVelha, Ay_aux_gera_razao entidadeNova, OperacaoDAO operacao )
  {
    if ( operacao == OperacaoDAO.REMOCAO )
    {
      // Removal demands a key: a null PK fails the same way as a key that is not found.
      if ( entidadeVelha.getPK() == null || !getRepositorio().existePK( entidadeVelha.getPK(), Ay_aux_gera_razao.class ) )
        throw new LyceumException( this.getErrorMessage( "lyceum.ay_aux_gera_razao.cadastro.auxgerarazao.nao.cadastrado" ) );
    }
    else if ( operacao == OperacaoDAO.ALTERACAO )
    {
      // Alteration checks only when the new entity has a key, so a null new PK passes; the old
      // entity's key is not consulted here.
      if ( entidadeNova.getPK() != null && !getRepositorio().existePK( entidadeNova.getPK(), Ay_aux_gera_razao.class ) )
        throw new LyceumException( this.getErrorMessage( "lyceum.ay_aux_gera_razao.cadastro.auxgerarazao.nao.cadastrado" ) );
    }
    else if ( operacao == OperacaoDAO.INSERCAO )
    {
      // Insertion fails only when a non-null key is already present, so an entity without a key
      // passes this check.
      if ( entidadeNova.getPK() != null && getRepositorio().existePK( entidadeNova.getPK(), Ay_aux_gera_razao.class ) )
        throw new LyceumException( this.getErrorMessage( "lyceum.ay_aux_gera_razao.cadastro.auxgerarazao.ja.cadastrado" ) );
    }
  }

  /**
   * Calls a_APrI_AY_AUX_GERA_RAZAO with the entity, lets the procedure rewrite every column, and
   * returns the text the procedure leaves in parameter 1. When existeEP reports no such procedure,
   * the method returns null at once and leaves the entity untouched.
   */
  @Override
  protected String executePrI( Ay_aux_gera_razao entidade )
  {
    if ( !existeEP( "a_APrI_AY_AUX_GERA_RAZAO" ) )
      return null;

    // The connection comes from the repository and is not closed here; only the statement is
    // closed, by the try-with-resources block.
    Connection conn = getRepositorio().getConnection();

    // erro is replaced by the procedure result before any return, so its empty starting value is
    // never returned.
    String erro = "";

    // The call has 14 placeholders: slot 1 for the error text, and slots 2 to 14 for the thirteen
    // columns in getDefinicaoColunas order. The PoI, PrD and PoD calls use the same layout.
    try (CallableStatement stmt = conn.prepareCall( "{call a_APrI_AY_AUX_GERA_RAZAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" ))
    {
      // Slot 1 is sent as null and registered below as a VARCHAR output, so it carries text only
      // from the procedure back to Java.
      stmt.setString( 1, null );
      stmt.setBigDecimal( 2, entidade.getNum() );
      stmt.setBigDecimal( 3, entidade.getItemato_id() );
      // Short, Byte and Long fields are widened to BigDecimal to fit the NUMERIC slots; a null
      // field is bound as SQL NULL instead of being converted.
      stmt.setBigDecimal( 4, entidade.getOrc_ano() != null ? new BigDecimal( entidade.getOrc_ano() ) : null  );
      stmt.setString( 5, entidade.getUg() );
      stmt.setBigDecimal( 6, entidade.getNumug() != null ? new BigDecimal( entidade.getNumug() ) : null  );
      stmt.setBigDecimal( 7, entidade.getConta() != null ? new BigDecimal( entidade.getConta() ) : null  );
      // Only the instant from getDatacontab is passed, through java.sql.Timestamp. It is read back
      // with getTimestamp.
      stmt.setTimestamp( 8, entidade.getDatacontab() != null ? new java.sql.Timestamp(entidade.getDatacontab().getTime()) : null );
      // BigDecimal fields are passed as they are, without the rounding used in
      // validarTamanhoCampos.
      stmt.setBigDecimal( 9, entidade.getCredito() );
      stmt.setBigDecimal( 10, entidade.getDebito() );
      stmt.setString( 11, entidade.getCd() );
      stmt.setBigDecimal( 12, entidade.getValor() );
      stmt.setBigDecimal( 13, entidade.getTipocc() != null ? new BigDecimal( entidade.getTipocc() ) : null  );
      stmt.setString( 14, entidade.getConteudocc() );

      // All fourteen slots are registered as outputs, so each acts as both input and output, and
      // the procedure may change any column value it received.
      stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 2, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 3, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 4, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 5, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 6, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 7, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 8, java.sql.Types.TIMESTAMP );
      stmt.registerOutParameter( 9, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 10, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 11, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 12, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 13, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 14, java.sql.Types.VARCHAR );

      stmt.execute();
      // erro holds whatever the procedure wrote to slot 1, possibly null; this method does not
      // inspect it.
      erro = stmt.getString( 1 );
      // Every column is copied back from the outputs, replacing the caller's values even when the
      // procedure left them as they were.
      entidade.setNum( stmt.getBigDecimal( 2 ) );
      entidade.setItemato_id( stmt.getBigDecimal( 3 ) );
      // getShort, getByte and getLong return 0 for SQL NULL, so a null ORC_ANO, NUMUG, CONTA or
      // TIPOCC output comes back as 0. getBigDecimal, getString and getTimestamp return null in
      // that case instead.
      entidade.setOrc_ano( stmt.getShort( 4 ));
      entidade.setUg( stmt.getString( 5 ) );
      entidade.setNumug( stmt.getByte( 6 ));
      entidade.setConta( stmt.getLong( 7 ));
      entidade.setDatacontab( stmt.getTimestamp( 8 ));
      entidade.setCredito( stmt.getBigDecimal( 9 ) );
      entidade.setDebito( stmt.getBigDecimal( 10 ) );
      entidade.setCd( stmt.getString( 11 ) );
      entidade.setValor( stmt.getBigDecimal( 12 ) );
      entidade.setTipocc( stmt.getByte( 13 ));
      entidade.setConteudocc( stmt.getString( 14 ) );
      return erro;
    }
    catch ( SQLException e )
    {
      // Both branches wrap only the driver message in TechneApplicationException, so the SQL error
      // code and the original exception do not reach the caller.
      if ( e.getErrorCode() > 50000 )
        throw new TechneApplicationException(e.getMessage());
      else
        throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Calls a_APoI_AY_AUX_GERA_RAZAO with the same fourteen-slot layout as executePrI, but only the
   * error slot is an output. The entity is sent and never modified, and the method returns the
   * procedure's text, or null when existeEP reports no procedure.
   */
  @Override
  protected String executePoI( Ay_aux_gera_razao entidade )
  {
    if ( !existeEP( "a_APoI_AY_AUX_GERA_RAZAO" ) )
      return null;

    Connection conn = getRepositorio().getConnection();

    String erro = "";

    try (CallableStatement stmt = conn.prepareCall( "{call a_APoI_AY_AUX_GERA_RAZAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" ))
    {
      stmt.setString( 1, null );
      stmt.setBigDecimal( 2, entidade.getNum() );
      stmt.setBigDecimal( 3, entidade.getItemato_id() );
      stmt.setBigDecimal( 4, entidade.getOrc_ano() != null ? new BigDecimal( entidade.getOrc_ano() ) : null  );
      stmt.setString( 5, entidade.getUg() );
      stmt.setBigDecimal( 6, entidade.getNumug() != null ? new BigDecimal( entidade.getNumug() ) : null  );
      stmt.setBigDecimal( 7, entidade.getConta() != null ? new BigDecimal( entidade.getConta() ) : null  );
      stmt.setTimestamp( 8, entidade.getDatacontab() != null ? new java.sql.Timestamp(entidade.getDatacontab().getTime()) : null );
      stmt.setBigDecimal( 9, entidade.getCredito() );
      stmt.setBigDecimal( 10, entidade.getDebito() );
      stmt.setString( 11, entidade.getCd() );
      stmt.setBigDecimal( 12, entidade.getValor() );
      stmt.setBigDecimal( 13, entidade.getTipocc() != null ? new BigDecimal( entidade.getTipocc() ) : null  );
      stmt.setString( 14, entidade.getConteudocc() );

      // Slots 2 to 14 are plain inputs here, so any changes the procedure makes to them are not
      // read back.
      stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );

      stmt.execute();
      erro = stmt.getString( 1 );
      return erro;
    }
    catch ( SQLException e )
    {
      if ( e.getErrorCode() > 50000 )
        throw new TechneApplicationException(e.getMessage());
      else
        throw new TechneApplicationException(e.getMessage());
    }
  }
  
  /**
   * Calls a_APrU_AY_AUX_GERA_RAZAO with both versions of the row and copies the procedure's
   * outputs into entidadeNova only. The method takes the new entity first, while the procedure
   * receives the old values before the new ones.
   */
  @Override
  protected String executePrU( Ay_aux_gera_razao entidadeNova, Ay_aux_gera_razao entidadeVelha )
  {
    if ( !existeEP( "a_APrU_AY_AUX_GERA_RAZAO" ) )
      return null;

    Connection conn = getRepositorio().getConnection();

    String erro = "";

    // The call has 27 placeholders: slot 1 for the error text, slots 2 to 14 for the old row and
    // slots 15 to 27 for the new row, each block in getDefinicaoColunas order. Slot n+13 holds the
    // new value of the column in slot n, so NUM is in slot 2 and slot 15.
    try (CallableStatement stmt = conn.prepareCall( "{call a_APrU_AY_AUX_GERA_RAZAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" ))
    {
      stmt.setString( 1, null );
      // The old values are inputs only; entidadeVelha is never changed by this method.
      stmt.setBigDecimal( 2, entidadeVelha.getNum() );
      stmt.setBigDecimal( 3, entidadeVelha.getItemato_id() );
      stmt.setBigDecimal( 4, entidadeVelha.getOrc_ano() != null ? new BigDecimal( entidadeVelha.getOrc_ano() ) : null  );
      stmt.setString( 5, entidadeVelha.getUg() );
      stmt.setBigDecimal( 6, entidadeVelha.getNumug() != null ? new BigDecimal( entidadeVelha.getNumug() ) : null  );
      stmt.setBigDecimal( 7, entidadeVelha.getConta() != null ? new BigDecimal( entidadeVelha.getConta() ) : null  );
      stmt.setTimestamp( 8, entidadeVelha.getDatacontab() != null ? new java.sql.Timestamp(entidadeVelha.getDatacontab().getTime()) : null );
      stmt.setBigDecimal( 9, entidadeVelha.getCredito() );
      stmt.setBigDecimal( 10, entidadeVelha.getDebito() );
      stmt.setString( 11, entidadeVelha.getCd() );
      stmt.setBigDecimal( 12, entidadeVelha.getValor() );
      stmt.setBigDecimal( 13, entidadeVelha.getTipocc() != null ? new BigDecimal( entidadeVelha.getTipocc() ) : null  );
      stmt.setString( 14, entidadeVelha.getConteudocc() );
      // From here the same thirteen columns are bound again, this time from entidadeNova.
      stmt.setBigDecimal( 15, entidadeNova.getNum() );
      stmt.setBigDecimal( 16, entidadeNova.getItemato_id() );
      stmt.setBigDecimal( 17, entidadeNova.getOrc_ano() != null ? new BigDecimal( entidadeNova.getOrc_ano() ) : null  );
      stmt.setString( 18, entidadeNova.getUg() );
      stmt.setBigDecimal( 19, entidadeNova.getNumug() != null ? new BigDecimal( entidadeNova.getNumug() ) : null  );
      stmt.setBigDecimal( 20, entidadeNova.getConta() != null ? new BigDecimal( entidadeNova.getConta() ) : null  );
      stmt.setTimestamp( 21, entidadeNova.getDatacontab() != null ? new java.sql.Timestamp(entidadeNova.getDatacontab().getTime()) : null );
      stmt.setBigDecimal( 22, entidadeNova.getCredito() );
      stmt.setBigDecimal( 23, entidadeNova.getDebito() );
      stmt.setString( 24, entidadeNova.getCd() );
      stmt.setBigDecimal( 25, entidadeNova.getValor() );
      stmt.setBigDecimal( 26, entidadeNova.getTipocc() != null ? new BigDecimal( entidadeNova.getTipocc() ) : null  );
      stmt.setString( 27, entidadeNova.getConteudocc() );

      // Only slot 1 and the new-row slots 15 to 27 are outputs, so the procedure can adjust the
      // new row but cannot return changes to the old one.
      stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 15, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 16, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 17, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 18, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 19, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 20, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 21, java.sql.Types.TIMESTAMP );
      stmt.registerOutParameter( 22, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 23, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 24, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 25, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 26, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 27, java.sql.Types.VARCHAR );

      stmt.execute();
      erro = stmt.getString( 1 );

      // The thirteen outputs replace every column of entidadeNova, with the same 0-for-NULL result
      // for the Short, Byte and Long fields as in executePrI.
      entidadeNova.setNum( stmt.getBigDecimal( 15 ) );
      entidadeNova.setItemato_id( stmt.getBigDecimal( 16 ) );
      entidadeNova.setOrc_ano( stmt.getShort( 17 ));
      entidadeNova.setUg( stmt.getString( 18 ) );
      entidadeNova.setNumug( stmt.getByte( 19 ));
      entidadeNova.setConta( stmt.getLong( 20 ));
      entidadeNova.setDatacontab( stmt.getTimestamp( 21 ));
      entidadeNova.setCredito( stmt.getBigDecimal( 22 ) );
      entidadeNova.setDebito( stmt.getBigDecimal( 23 ) );
      entidadeNova.setCd( stmt.getString( 24 ) );
      entidadeNova.setValor( stmt.getBigDecimal( 25 ) );
      entidadeNova.setTipocc( stmt.getByte( 26 ));
      entidadeNova.setConteudocc( stmt.getString( 27 ) );

      return erro;
    }
    catch ( SQLException e )
    {
      // Failures are rethrown the same way as in executePrI.
      if ( e.getErrorCode() > 50000 )
        throw new TechneApplicationException(e.getMessage());
      else
        throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Calls a_APoU_AY_AUX_GERA_RAZAO with the old and new rows in the same 27-slot layout as
   * executePrU, but reads back only the error text, so neither entity is changed.
   */
  @Override
  protected String executePoU( Ay_aux_gera_razao entidadeNova, Ay_aux_gera_razao entidadeVelha )
  {
    if ( !existeEP( "a_APoU_AY_AUX_GERA_RAZAO" ) )
      return null;

    Connection conn = getRepositorio().getConnection();

    String erro = "";

    try (CallableStatement stmt = conn.prepareCall( "{call a_APoU_AY_AUX_GERA_RAZAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" ))
    {
      stmt.setString( 1, null );
      stmt.setBigDecimal( 2, entidadeVelha.getNum() );
      stmt.setBigDecimal( 3, entidadeVelha.getItemato_id() );
      stmt.setBigDecimal( 4, entidadeVelha.getOrc_ano() != null ? new BigDecimal( entidadeVelha.getOrc_ano() ) : null  );
      stmt.setString( 5, entidadeVelha.getUg() );
      stmt.setBigDecimal( 6, entidadeVelha.getNumug() != null ? new BigDecimal( entidadeVelha.getNumug() ) : null  );
      stmt.setBigDecimal( 7, entidadeVelha.getConta() != null ? new BigDecimal( entidadeVelha.getConta() ) : null  );
      stmt.setTimestamp( 8, entidadeVelha.getDatacontab() != null ? new java.sql.Timestamp(entidadeVelha.getDatacontab().getTime()) : null );
      stmt.setBigDecimal( 9, entidadeVelha.getCredito() );
      stmt.setBigDecimal( 10, entidadeVelha.getDebito() );
      stmt.setString( 11, entidadeVelha.getCd() );
      stmt.setBigDecimal( 12, entidadeVelha.getValor() );
      stmt.setBigDecimal( 13, entidadeVelha.getTipocc() != null ? new BigDecimal( entidadeVelha.getTipocc() ) : null  );
      stmt.setString( 14, entidadeVelha.getConteudocc() );
      stmt.setBigDecimal( 15, entidadeNova.getNum() );
      stmt.setBigDecimal( 16, entidadeNova.getItemato_id() );
      stmt.setBigDecimal( 17, entidadeNova.getOrc_ano() != null ? new BigDecimal( entidadeNova.getOrc_ano() ) : null  );
      stmt.setString( 18, entidadeNova.getUg() );
      stmt.setBigDecimal( 19, entidadeNova.getNumug() != null ? new BigDecimal( entidadeNova.getNumug() ) : null  );
      stmt.setBigDecimal( 20, entidadeNova.getConta() != null ? new BigDecimal( entidadeNova.getConta() ) : null  );
      stmt.setTimestamp( 21, entidadeNova.getDatacontab() != null ? new java.sql.Timestamp(entidadeNova.getDatacontab().getTime()) : null );
      stmt.setBigDecimal( 22, entidadeNova.getCredito() );
      stmt.setBigDecimal( 23, entidadeNova.getDebito() );
      stmt.setString( 24, entidadeNova.getCd() );
      stmt.setBigDecimal( 25, entidadeNova.getValor() );
      stmt.setBigDecimal( 26, entidadeNova.getTipocc() != null ? new BigDecimal( entidadeNova.getTipocc() ) : null  );
      stmt.setString( 27, entidadeNova.getConteudocc() );

      stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );

      stmt.execute();
      erro = stmt.getString( 1 );
      // Returns the procedure's text unchanged; a null result and a missing procedure both come
      // back as null.
      return erro;
    }
    catch ( SQLException e )
    {
      if ( e.getErrorCode() > 50000 )
        throw new TechneApplicationException(e.getMessage());
      else
        throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Calls a_APrD_AY_AUX_GERA_RAZAO with the row being removed. Like executePrI, it registers all
   * fourteen slots as outputs and copies the results back into the same entity.
   */
  @Override
  protected String executePrD( Ay_aux_gera_razao entidade )
  {
    if ( !existeEP( "a_APrD_AY_AUX_GERA_RAZAO" ) )
      return null;

    Connection conn = getRepositorio().getConnection();

    String erro = "";

    try (CallableStatement stmt = conn.prepareCall( "{call a_APrD_AY_AUX_GERA_RAZAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" ))
    {
      stmt.setString( 1, null );
      stmt.setBigDecimal( 2, entidade.getNum() );
      stmt.setBigDecimal( 3, entidade.getItemato_id() );
      stmt.setBigDecimal( 4, entidade.getOrc_ano() != null ? new BigDecimal( entidade.getOrc_ano() ) : null  );
      stmt.setString( 5, entidade.getUg() );
      stmt.setBigDecimal( 6, entidade.getNumug() != null ? new BigDecimal( entidade.getNumug() ) : null  );
      stmt.setBigDecimal( 7, entidade.getConta() != null ? new BigDecimal( entidade.getConta() ) : null  );
      stmt.setTimestamp( 8, entidade.getDatacontab() != null ? new java.sql.Timestamp(entidade.getDatacontab().getTime()) : null );
      stmt.setBigDecimal( 9, entidade.getCredito() );
      stmt.setBigDecimal( 10, entidade.getDebito() );
      stmt.setString( 11, entidade.getCd() );
      stmt.setBigDecimal( 12, entidade.getValor() );
      stmt.setBigDecimal( 13, entidade.getTipocc() != null ? new BigDecimal( entidade.getTipocc() ) : null  );
      stmt.setString( 14, entidade.getConteudocc() );

      stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 2, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 3, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 4, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 5, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 6, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 7, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 8, java.sql.Types.TIMESTAMP );
      stmt.registerOutParameter( 9, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 10, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 11, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 12, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 13, java.sql.Types.NUMERIC );
      stmt.registerOutParameter( 14, java.sql.Types.VARCHAR );

      stmt.execute();
      erro = stmt.getString( 1 );
      entidade.setNum( stmt.getBigDecimal( 2 ));
      entidade.setItemato_id( stmt.getBigDecimal( 3 ));
      // As in executePrI, a SQL NULL in slot 4, 6, 7 or 13 becomes 0 in the entity.
      entidade.setOrc_ano( stmt.getShort( 4 ));
      entidade.setUg( stmt.getString( 5 ) );
      entidade.setNumug( stmt.getByte( 6 ));
      entidade.setConta( stmt.getLong( 7 ));
      entidade.setDatacontab( stmt.getTimestamp( 8 ));
      entidade.setCredito( stmt.getBigDecimal( 9 ) );
      entidade.setDebito( stmt.getBigDecimal( 10 ) );
      entidade.setCd( stmt.getString( 11 ) );
      entidade.setValor( stmt.getBigDecimal( 12 ) );
      entidade.setTipocc( stmt.getByte( 13 ));
      entidade.setConteudocc( stmt.getString( 14 ) );

      return erro;
    }
    catch ( SQLException e )
    {
      if ( e.getErrorCode() > 50000 )
        throw new TechneApplicationException(e.getMessage());
      else
        throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Calls a_APoD_AY_AUX_GERA_RAZAO with the removed row as inputs only and returns the text from
   * slot 1; the entity is not modified.
   */
  @Override
  protected String executePoD( Ay_aux_gera_razao entidade )
  {
    if ( !existeEP( "a_APoD_AY_AUX_GERA_RAZAO" ) )
      return null;

    Connection conn = getRepositorio().getConnection();

    String erro = "";

    try (CallableStatement stmt = conn.prepareCall( "{call a_APoD_AY_AUX_GERA_RAZAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" ))
    {
      stmt.setString( 1, null );
      stmt.setBigDecimal( 2, entidade.getNum() );
      stmt.setBigDecimal( 3, entidade.getItemato_id() );
      stmt.setBigDecimal( 4, entidade.getOrc_ano() != null ? new BigDecimal( entidade.getOrc_ano() ) : null  );
      stmt.setString( 5, entidade.getUg() );
      stmt.setBigDecimal( 6, entidade.getNumug() != null ? new BigDecimal( entidade.getNumug() ) : null  );
      stmt.setBigDecimal( 7, entidade.getConta() != null ? new BigDecimal( entidade.getConta() ) : null  );
      stmt.setTimestamp( 8, entidade.getDatacontab() != null ? new java.sql.Timestamp(entidade.getDatacontab().getTime()) : null );
      stmt.setBigDecimal( 9, entidade.getCredito() );
      stmt.setBigDecimal( 10, entidade.getDebito() );
      stmt.setString( 11, entidade.getCd() );
      stmt.setBigDecimal( 12, entidade.getValor() );
      stmt.setBigDecimal( 13, entidade.getTipocc() != null ? new BigDecimal( entidade.getTipocc() ) : null  );
      stmt.setString( 14, entidade.getConteudocc() );

      stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );

      stmt.execute();
      erro = stmt.getString( 1 );
      // A null slot 1 is returned as null, the same value returned when existeEP finds no
      // procedure, so callers cannot tell the two cases apart from the result.
      return erro;
    }
    catch ( SQLException e )
    {
      // Every hook ends with this same handler, so a database error during any procedure call
      // reaches the caller as a TechneApplicationException carrying only the message text.
      if ( e.getErrorCode() > 50000 )
        throw new TechneApplicationException(e.getMessage());
      else
        throw new TechneApplicationException(e.getMessage());
    }
  }
}

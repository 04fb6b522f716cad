/*
 * Describes the LY_PLANOPAGTOPADRAO table to the generic ServicoDAO layer, checks each insert,
 * update or delete against it, and calls optional stored procedures around those operations.
 * Column metadata comes from getDefinicaoColunas, and every rule failure becomes a LyceumException
 * whose text comes from getErrorMessage. validarCampos picks null and size checks by operation,
 * validarPrimaryKey checks the key against the repository, and validarReferencias blocks deletes
 * while other tables still point at the plan code. The execute methods run a stored procedure only
 * when existeEP reports it, and some of them copy the procedure's output back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_planopagtopadrao;

/**
 * Abstract, so only a subclass is instantiated. Every overridden method here works on
 * Ly_planopagtopadrao entities passed in by the ServicoDAO base, usually as an old/new pair plus
 * the operation being performed.
 */
public abstract class ServicoPlanopagtopadraoDAOBase extends ServicoDAO<Ly_planopagtopadrao>{

  /**
   * Table name in upper case, the same spelling used in the stored procedure names below.
   */
  public String getTabela() {
    return "LY_PLANOPAGTOPADRAO";
  }

  /**
   * Builds a new list on each call, with 17 column descriptors in the same order as stored
   * procedure parameters 2 to 18. Each descriptor holds the column name, a domain type name and a
   * size. The sizes match the limits in validarTamanhoCampos, so a change to one should be made in
   * both places.
   */
  public List<DataMap> getDefinicaoColunas () {
    List<DataMap> listaColunas = new ArrayList<DataMap>();
    DataMap registro;

    // A new DataMap is created before each block. Reusing one map would make every list entry the
    // same object, holding only the last column's values.
    registro = new DataMap();
    registro.put("nomeColuna", "PLANOPAG");
    registro.put("tipoColuna", "T_CODIGO");
    registro.put("tamanhoColuna", 20);
    listaColunas.add(registro);
    
    registro = new DataMap();
    registro.put("nomeColuna", "MES_INICIAL");
    registro.put("tipoColuna", "T_NUMERO_PEQUENO");
    registro.put("tamanhoColuna", 3);
    listaColunas.add(registro);
    
    registro = new DataMap();
    registro.put("nomeColuna", "DIA_VENCIMENTO");
    registro.put("tipoColuna", "T_NUMERO_PEQUENO");
    registro.put("tamanhoColuna", 3);
    listaColunas.add(registro);
    
    // Free text up to 15 characters. The shown code passes it through as a plain string, with no
    // check on its content.
    registro = new DataMap();
    registro.put("nomeColuna", "DESC_PERC_VALOR");
    registro.put("tipoColuna", "T_TIPO_TAXA");
    registro.put("tamanhoColuna", 15);
    listaColunas.add(registro);
    
    // Size 14 here is the total digit count that validarTamanhoCampos allows for DESCONTO after
    // rounding to 6 decimal places.
    registro = new DataMap();
    registro.put("nomeColuna", "DESCONTO");
    registro.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO6");
    registro.put("tamanhoColuna", 14);
    listaColunas.add(registro);
    
    // Size 7 is the total digit count allowed for PERCENTENTRADA after rounding to 4 decimal
    // places.
    registro = new DataMap();
    registro.put("nomeColuna", "PERCENTENTRADA");
    registro.put("tipoColuna", "T_DECIMAL_PRECISO");
    registro.put("tamanhoColuna", 7);
    listaColunas.add(registro);
    
    registro = new DataMap();
    registro.put("nomeColuna", "NUM_PARCELAS");
    registro.put("tipoColuna", "T_NUMERO_PEQUENO");
    registro.put("tamanhoColuna", 3);
    listaColunas.add(registro);
    
    // The size-1 flag columns are checked only for length, so any single character passes
    // validation.
    registro = new DataMap();
    registro.put("nomeColuna", "PADRAO");
    registro.put("tipoColuna", "T_SIMNAO");
    registro.put("tamanhoColuna", 1);
    listaColunas.add(registro);
    
    registro = new DataMap();
    registro.put("nomeColuna", "APLICABOLSA");
    registro.put("tipoColuna", "T_SIMNAO");
    registro.put("tamanhoColuna", 1);
    listaColunas.add(registro);
    
    registro = new DataMap();
    registro.put("nomeColuna", "APARECE_EXTRATO_ALUNO");
    registro.put("tipoColuna", "T_SIMNAO");
    registro.put("tamanhoColuna", 1);
    listaColunas.add(registro);
    
    registro = new DataMap();
    registro.put("nomeColuna", "IMPR_BOL_MATR_WEB");
    registro.put("tipoColuna", "T_SIMNAO");
    registro.put("tamanhoColuna", 1);
    listaColunas.add(registro);
    
    registro = new DataMap();
    registro.put("nomeColuna", "PLANO_PADRAO_ONLINE");
    registro.put("tipoColuna", "T_SIMNAO");
    registro.put("tamanhoColuna", 1);
    listaColunas.add(registro);
    
    registro = new DataMap();
    registro.put("nomeColuna", "CURSO");
    registro.put("tipoColuna", "T_CODIGO");
    registro.put("tamanhoColuna", 20);
    listaColunas.add(registro);
    
    registro = new DataMap();
    registro.put("nomeColuna", "TURNO");
    registro.put("tipoColuna", "T_CODIGO");
    registro.put("tamanhoColuna", 20);
    listaColunas.add(registro);
    
    registro = new DataMap();
    registro.put("nomeColuna", "CURRICULO");
    registro.put("tipoColuna", "T_CODIGO");
    registro.put("tamanhoColuna", 20);
    listaColunas.add(registro);
    
    // The date columns have size 23, but validarTamanhoCampos does not check them. They reach the
    // procedures as java.sql.Timestamp values.
    registro = new DataMap();
    registro.put("nomeColuna", "DT_INI_VIGENCIA");
    registro.put("tipoColuna", "T_DATA");
    registro.put("tamanhoColuna", 23);
    listaColunas.add(registro);

    registro = new DataMap();
    registro.put("nomeColuna", "DT_FIM_VIGENCIA");
    registro.put("tipoColuna", "T_DATA");
    registro.put("tamanhoColuna", 23);
    listaColunas.add(registro);
    return listaColunas;
  }
   
  /**
   * Maps a message key to display text. For each known key it first asks MensagemLyceum. If the
   * lookup returns the key itself, meaning no translated text is registered, it returns the
   * built-in Portuguese sentence instead. A key not listed here falls through and is returned
   * unchanged, so the caller sees the raw key as the message.
   */
  public String getErrorMessage (String chave) {
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.campo.planopag.nao.informado") ) {
      // Comparing the lookup result with the key is how a missing translation is detected. Any
      // other returned string is taken as the real message.
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Campo planopag não informado.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.tamanho.campo.planopag.nao.permitido") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo planopag não permitido.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.tamanho.campo.mes_inicial.nao.permitido") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo mes_inicial não permitido.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.tamanho.campo.dia_vencimento.nao.permitido") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo dia_vencimento não permitido.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.tamanho.campo.desc_perc_valor.nao.permitido") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo desc_perc_valor não permitido.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.tamanho.campo.desconto.nao.permitido") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo desconto não permitido.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.precisao.campo.desconto.nao.permitido") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Precisão do campo desconto não permitido.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.tamanho.campo.percententrada.nao.permitido") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo percententrada não permitido.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.precisao.campo.percententrada.nao.permitido") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Precisão do campo percententrada não permitido.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.tamanho.campo.num_parcelas.nao.permitido") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo num_parcelas não permitido.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.campo.padrao.nao.informado") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Campo padrao não informado.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.tamanho.campo.padrao.nao.permitido") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo padrao não permitido.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.tamanho.campo.aplicabolsa.nao.permitido") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo aplicabolsa não permitido.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.tamanho.campo.aparece_extrato_aluno.nao.permitido") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo aparece_extrato_aluno não permitido.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.tamanho.campo.impr_bol_matr_web.nao.permitido") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo impr_bol_matr_web não permitido.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.campo.plano_padrao_online.nao.informado") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Campo plano_padrao_online não informado.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.tamanho.campo.plano_padrao_online.nao.permitido") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo plano_padrao_online não permitido.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.tamanho.campo.curso.nao.permitido") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo curso não permitido.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.tamanho.campo.turno.nao.permitido") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo turno não permitido.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.tamanho.campo.curriculo.nao.permitido") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Tamanho do campo curriculo não permitido.";
      }
    }
    // Used by validarPrimaryKey. The "nao.cadastrado" text covers both a missing key on delete and
    // a non-existent key on update.
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.planopagtopadrao.nao.cadastrado") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Planopagtopadrao não cadastrado.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.planopagtopadrao.ja.cadastrado") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Planopagtopadrao já cadastrado.";
      }
    }
    // The reference checks do not write these keys out literally. They build them from the
    // lower-cased operation text, so the text in the middle must match exactly for one of these
    // branches to be reached.
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.remocao.nao.permitida.existe.planopagtopadrao.associado.a.acordoplanopadrao") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Remoção não permitida: existe Planopagtopadrao associado a AcordoPlanoPadrao.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.alteracao.nao.permitida.existe.planopagtopadrao.associado.a.acordoplanopadrao") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Alteração não permitida: existe Planopagtopadrao associado a AcordoPlanoPadrao.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.remocao.nao.permitida.existe.planopagtopadrao.associado.a.concurso") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Remoção não permitida: existe Planopagtopadrao associado a Concurso.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.alteracao.nao.permitida.existe.planopagtopadrao.associado.a.concurso") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Alteração não permitida: existe Planopagtopadrao associado a Concurso.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.remocao.nao.permitida.existe.planopagtopadrao.associado.a.concursoingresso") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Remoção não permitida: existe Planopagtopadrao associado a ConcursoIngresso.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.alteracao.nao.permitida.existe.planopagtopadrao.associado.a.concursoingresso") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Alteração não permitida: existe Planopagtopadrao associado a ConcursoIngresso.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.remocao.nao.permitida.existe.planopagtopadrao.associado.a.planosofertados") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Remoção não permitida: existe Planopagtopadrao associado a PlanosOfertados.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.alteracao.nao.permitida.existe.planopagtopadrao.associado.a.planosofertados") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Alteração não permitida: existe Planopagtopadrao associado a PlanosOfertados.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.remocao.nao.permitida.existe.planopagtopadrao.associado.a.planopgtoperiodo") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Remoção não permitida: existe Planopagtopadrao associado a PlanoPgtoPeriodo.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.alteracao.nao.permitida.existe.planopagtopadrao.associado.a.planopgtoperiodo") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Alteração não permitida: existe Planopagtopadrao associado a PlanoPgtoPeriodo.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.remocao.nao.permitida.existe.planopagtopadrao.associado.a.servicomatricula") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Remoção não permitida: existe Planopagtopadrao associado a ServicoMatricula.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.alteracao.nao.permitida.existe.planopagtopadrao.associado.a.servicomatricula") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Alteração não permitida: existe Planopagtopadrao associado a ServicoMatricula.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.remocao.nao.permitida.existe.planopagtopadrao.associado.a.opcpgtocartaoplano") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Remoção não permitida: existe Planopagtopadrao associado a OpcPgtoCartaoPlano.";
      }
    }
    if ( chave.equals("lyceum.ly_planopagtopadrao.cadastro.alteracao.nao.permitida.existe.planopagtopadrao.associado.a.opcpgtocartaoplano") ) {
      if (chave.equals(MensagemLyceum.get(chave)) == false) {
        return MensagemLyceum.get(chave);
      } else {
        return "Alteração não permitida: existe Planopagtopadrao associado a OpcPgtoCartaoPlano.";
      }
    }
    // Fallback for any key not matched above. A misspelled or newly built key comes back as the
    // key string itself, not as an exception.
    return chave;
  }
  /**
   * Checks the three required fields in a fixed order. The first one missing throws, so a record
   * missing several fields reports only PLANOPAG. Emptiness is judged by Validacoes.ehNullOuVazio.
   */
  protected void validarNull ( Ly_planopagtopadrao entidade, boolean validaIdentity) {

    if ( Validacoes.ehNullOuVazio(entidade.getPlanopag())) {
      throw new LyceumException(getErrorMessage ("lyceum.ly_planopagtopadrao.cadastro.campo.planopag.nao.informado"));
    }
    if ( Validacoes.ehNullOuVazio(entidade.getPadrao())) {
      throw new LyceumException(getErrorMessage ("lyceum.ly_planopagtopadrao.cadastro.campo.padrao.nao.informado"));
    }
    if ( Validacoes.ehNullOuVazio(entidade.getPlano_padrao_online())) {
      throw new LyceumException(getErrorMessage ("lyceum.ly_planopagtopadrao.cadastro.campo.plano_padrao_online.nao.informado"));
    }
  }
  /**
   * Rejects values too large for their columns, one field at a time, and throws on the first one
   * that fails. Null values are skipped, so this check never replaces validarNull for required
   * fields.
   */
  protected void validarTamanhoCampos ( Ly_planopagtopadrao entidade) {

    // String limits count Java characters: a 21-character PLANOPAG throws, and a 20-character one
    // passes.
    if ( (entidade.getPlanopag() != null) && (entidade.getPlanopag().length() > 20)) {
      throw new LyceumException(getErrorMessage ("lyceum.ly_planopagtopadrao.cadastro.tamanho.campo.planopag.nao.permitido"));
    }
    // Short fields are measured by their decimal text, including the sign. Value 999 gives "999",
    // length 3, and passes. Value 1000 gives length 4 and throws. Value -100 also gives length 4
    // and throws, while -99 passes.
    if ( (entidade.getMes_inicial() != null) && (entidade.getMes_inicial().toString().length() > 3)) {
      throw new LyceumException(getErrorMessage ("lyceum.ly_planopagtopadrao.cadastro.tamanho.campo.mes_inicial.nao.permitido"));
    }
    if ( (entidade.getDia_vencimento() != null) && (entidade.getDia_vencimento().toString().length() > 3)) {
      throw new LyceumException(getErrorMessage ("lyceum.ly_planopagtopadrao.cadastro.tamanho.campo.dia_vencimento.nao.permitido"));
    }
    if ( (entidade.getDesc_perc_valor() != null) && (entidade.getDesc_perc_valor().length() > 15)) {
      throw new LyceumException(getErrorMessage ("lyceum.ly_planopagtopadrao.cadastro.tamanho.campo.desc_perc_valor.nao.permitido"));
    }
    // One BigDecimal variable is reused for both decimal fields. It is reassigned from the entity
    // before each check, so the first value never affects the second.
    BigDecimal number;
    number = entidade.getDesconto();
    if (Validacoes.ehNullOuVazio(number)==false ) {
      // Rounds half-up to 6 decimal places and drops trailing zeros before counting digits.
      // 12345678.1234567 becomes 12345678.123457, precision 14, and passes. 123456789.123456 has
      // precision 15 and throws. 5.100000 strips to 5.1, precision 2, so zero padding never
      // counts.
      number = number.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
      if ( (number != null) && (number.precision() > 14)) {
        throw new LyceumException(getErrorMessage ("lyceum.ly_planopagtopadrao.cadastro.tamanho.campo.desconto.nao.permitido"));
      }
    }
    number = entidade.getPercententrada();
    if (Validacoes.ehNullOuVazio(number)==false ) {
      // Same method with scale 4 and a limit of 7. 123.45678 rounds to 123.4568, precision 7, and
      // passes. 1234.5678 has precision 8 and throws. Because rounding happens first, extra
      // decimals alone never cause a failure.
      number = number.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();
      if ( (number != null) && (number.precision() > 7)) {
        throw new LyceumException(getErrorMessage ("lyceum.ly_planopagtopadrao.cadastro.tamanho.campo.percententrada.nao.permitido"));
      }
    }
    // Same text-length rule as the other short fields: values from -99 to 999 pass.
    if ( (entidade.getNum_parcelas() != null) && (entidade.getNum_parcelas().toString().length() > 3)) {
      throw new LyceumException(getErrorMessage ("lyceum.ly_planopagtopadrao.cadastro.tamanho.campo.num_parcelas.nao.permitido"));
    }
    // PADRAO, APLICABOLSA, APARECE_EXTRATO_ALUNO, IMPR_BOL_MATR_WEB and PLANO_PADRAO_ONLINE may
    // each hold at most one character. An empty string passes here, and for the required flags it
    // is left to validarNull to judge.
    if ( (entidade.getPadrao() != null) && (entidade.getPadrao().length() > 1)) {
      throw new LyceumException(getErrorMessage ("lyceum.ly_planopagtopadrao.cadastro.tamanho.campo.padrao.nao.permitido"));
    }
    if ( (entidade.getAplicabolsa() != null) && (entidade.getAplicabolsa().length() > 1)) {
      throw new LyceumException(getErrorMessage ("lyceum.ly_planopagtopadrao.cadastro.tamanho.campo.aplicabolsa.nao.permitido"));
    }
    if ( (entidade.getAparece_extrato_aluno() != null) && (entidade.getAparece_extrato_aluno().length() > 1)) {
      throw new LyceumException(getErrorMessage ("lyceum.ly_planopagtopadrao.cadastro.tamanho.campo.aparece_extrato_aluno.nao.permitido"));
    }
    if ( (entidade.getImpr_bol_matr_web() != null) && (entidade.getImpr_bol_matr_web().length() > 1)) {
      throw new LyceumException(getErrorMessage ("lyceum.ly_planopagtopadrao.cadastro.tamanho.campo.impr_bol_matr_web.nao.permitido"));
    }
    if ( (entidade.getPlano_padrao_online() != null) && (entidade.getPlano_padrao_online().length() > 1)) {
      throw new LyceumException(getErrorMessage ("lyceum.ly_planopagtopadrao.cadastro.tamanho.campo.plano_padrao_online.nao.permitido"));
    }
    // CURSO, TURNO and CURRICULO share the 20-character limit of the T_CODIGO columns.
    if ( (entidade.getCurso() != null) && (entidade.getCurso().length() > 20)) {
      throw new LyceumException(getErrorMessage ("lyceum.ly_planopagtopadrao.cadastro.tamanho.campo.curso.nao.permitido"));
    }
    if ( (entidade.getTurno() != null) && (entidade.getTurno().length() > 20)) {
      throw new LyceumException(getErrorMessage ("lyceum.ly_planopagtopadrao.cadastro.tamanho.campo.turno.nao.permitido"));
    }
    if ( (entidade.getCurriculo() != null) && (entidade.getCurriculo().length() > 20)) {
      throw new LyceumException(getErrorMessage ("lyceum.ly_planopagtopadrao.cadastro.tamanho.campo.curriculo.nao.permitido"));
    }
  }
  /**
   * Chooses which entity to check by operation. Insert checks only the new entity, and delete
   * checks only the old one. Update checks the new entity first and then the old one, so a problem
   * in the new data is reported first. An operation value matching none of the three runs no
   * checks.
   */
  @Override
  protected void validarCampos (Ly_planopagtopadrao entidadeVelha, Ly_planopagtopadrao entidadeNova, OperacaoDAO operacao) {
    if ( operacao == OperacaoDAO.INSERCAO ) {
      validarNull(entidadeNova, false);
      validarTamanhoCampos(entidadeNova);
    } else {
      if ( operacao == OperacaoDAO.REMOCAO ) {
        // On delete, the stored row is checked as it stands. A record that fails size or null
        // rules cannot be deleted through this path.
        validarNull(entidadeVelha, true);
        validarTamanhoCampos(entidadeVelha);
      } else {
        if ( operacao == OperacaoDAO.ALTERACAO ) {
          validarNull(entidadeNova, true);
          validarTamanhoCampos(entidadeNova);
          validarNull(entidadeVelha, true);
          validarTamanhoCampos(entidadeVelha);
        }
      }
    }
  }

  /**
   * Checks the primary key against the repository with a rule that differs by operation. Delete
   * needs a key that exists. Update rejects only a key that is present and not found. Insert
   * rejects a key that is present and already found. A null key passes on update and insert.
   */
  @Override
  protected void validarPrimaryKey (Ly_planopagtopadrao entidadeVelha, Ly_planopagtopadrao entidadeNova, OperacaoDAO operacao) {
    if ( operacao == OperacaoDAO.REMOCAO ) {
      // Delete fails with "nao cadastrado" when the old entity has no key or existePK does not
      // find it. The null check comes first, so existePK is never called with null here.
      if ( (entidadeVelha.getPK() == null) || (getRepositorio().existePK(entidadeVelha.getPK(), Ly_planopagtopadrao.class) == false) ) {
        throw new LyceumException(getErrorMessage("lyceum.ly_planopagtopadrao.cadastro.planopagtopadrao.nao.cadastrado"));
      }
    } else {
      if ( operacao == OperacaoDAO.ALTERACAO ) {
        // For update, only the new entity's key is looked up. If the new key is set and no row has
        // it, the update is refused.
        if ( (entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_planopagtopadrao.class) == false) ) {
          throw new LyceumException(getErrorMessage("lyceum.ly_planopagtopadrao.cadastro.planopagtopadrao.nao.cadastrado"));
        }
      } else {
        if ( operacao == OperacaoDAO.INSERCAO ) {
          // Duplicate check for insert: an existing key gives "ja cadastrado". A null key skips
          // the lookup entirely.
          if ( (entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_planopagtopadrao.class)) ) {
            throw new LyceumException( getErrorMessage("lyceum.ly_planopagtopadrao.cadastro.planopagtopadrao.ja.cadastrado"));
          }
        }
      }
    }
  }

  /**
   * Blocks a delete while any LY_ACORDO_PLANO_PADRAO row still uses this plan code. For other
   * operations it does nothing, so updates are not checked against this table here.
   */
  protected void validarReferenceFkLyAcordoPpLyPpp ( Ly_planopagtopadrao entidadeVelha, Ly_planopagtopadrao entidadeNova, OperacaoDAO operacao) {
    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query; 
      // SELECT DISTINCT 1 only tests whether a row exists; no column values are needed.
      query = (" SELECT DISTINCT 1 FROM LY_ACORDO_PLANO_PADRAO WHERE "
          +" LY_ACORDO_PLANO_PADRAO.PLANOPAG = :planopag ");
      Map<String, Object> params = new HashMap();
      // The plan code comes from the old entity, because on delete that is the row being removed.
      // It is bound as the named parameter :planopag, not joined into the SQL text.
      params.put("planopag", entidadeVelha.getPlanopag());
      // The repository result is cast to Boolean and unboxed. true means at least one dependent
      // row was found.
      boolean recordFound = (Boolean) getRepositorio().existeRegistroSql(query.toString(), params);
      if ( recordFound ) {
        // Builds the message key from the operation text. If operacao.toString() gives REMOCAO,
        // the key becomes
        // lyceum.ly_planopagtopadrao.cadastro.remocao.nao.permitida.existe.planopagtopadrao.associado.a.acordoplanopadrao,
        // which getErrorMessage matches.
        StringBuilder sb = new StringBuilder("lyceum.ly_planopagtopadrao.cadastro.");
        sb.append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.planopagtopadrao.associado.a.acordoplanopadrao");
        throw new LyceumException(getErrorMessage(sb.toString()));
      }
    }
  }

  /**
   * Same delete-only existence check against LY_CONCURSO, reporting the concurso message key.
   */
  protected void validarReferenceFkLyConcursoPadLyPlano ( Ly_planopagtopadrao entidadeVelha, Ly_planopagtopadrao entidadeNova, OperacaoDAO operacao) {
    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query; 
      query = (" SELECT DISTINCT 1 FROM LY_CONCURSO WHERE "
          +" LY_CONCURSO.PLANOPAG = :planopag ");
      Map<String, Object> params = new HashMap();
      params.put("planopag", entidadeVelha.getPlanopag());
      boolean recordFound = (Boolean) getRepositorio().existeRegistroSql(query.toString(), params);
      if ( recordFound ) {
        StringBuilder sb = new StringBuilder("lyceum.ly_planopagtopadrao.cadastro.");
        sb.append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.planopagtopadrao.associado.a.concurso");
        throw new LyceumException(getErrorMessage(sb.toString()));
      }
    }
  }

  /**
   * Same delete-only existence check against LY_CONCURSO_INGRESSO, reporting the concursoingresso
   * key.
   */
  protected void validarReferenceFkLyConcIngPadLyPlano ( Ly_planopagtopadrao entidadeVelha, Ly_planopagtopadrao entidadeNova, OperacaoDAO operacao) {
    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query; 
      query = (" SELECT DISTINCT 1 FROM LY_CONCURSO_INGRESSO WHERE "
          +" LY_CONCURSO_INGRESSO.PLANOPAG = :planopag ");
      Map<String, Object> params = new HashMap();
      params.put("planopag", entidadeVelha.getPlanopag());
      boolean recordFound = (Boolean) getRepositorio().existeRegistroSql(query.toString(), params);
      if ( recordFound ) {
        StringBuilder sb = new StringBuilder("lyceum.ly_planopagtopadrao.cadastro.");
        sb.append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.planopagtopadrao.associado.a.concursoingresso");
        throw new LyceumException(getErrorMessage(sb.toString()));
      }
    }
  }

  /**
   * Same delete-only existence check against LY_PLANOS_OFERTADOS, reporting the planosofertados
   * key.
   */
  protected void validarReferenceFkLyPlanoPlanoOfeLyPlano ( Ly_planopagtopadrao entidadeVelha, Ly_planopagtopadrao entidadeNova, OperacaoDAO operacao) {
    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query; 
      query = (" SELECT DISTINCT 1 FROM LY_PLANOS_OFERTADOS WHERE "
          +" LY_PLANOS_OFERTADOS.PLANOPAG = :planopag ");
      Map<String, Object> params = new HashMap();
      params.put("planopag", entidadeVelha.getPlanopag());
      boolean recordFound = (Boolean) getRepositorio().existeRegistroSql(query.toString(), params);
      if ( recordFound ) {
        StringBuilder sb = new StringBuilder("lyceum.ly_planopagtopadrao.cadastro.");
        sb.append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.planopagtopadrao.associado.a.planosofertados");
        throw new LyceumException(getErrorMessage(sb.toString()));
      }
    }
  }

  /**
   * Same delete-only existence check against LY_PLANO_PGTO_PERIODO, reporting the planopgtoperiodo
   * key.
   */
  protected void validarReferenceFkLyPlanoPlanoPadLyPlano ( Ly_planopagtopadrao entidadeVelha, Ly_planopagtopadrao entidadeNova, OperacaoDAO operacao) {
    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query; 
      query = (" SELECT DISTINCT 1 FROM LY_PLANO_PGTO_PERIODO WHERE "
          +" LY_PLANO_PGTO_PERIODO.PLANOPAG = :planopag ");
      Map<String, Object> params = new HashMap();
      params.put("planopag", entidadeVelha.getPlanopag());
      boolean recordFound = (Boolean) getRepositorio().existeRegistroSql(query.toString(), params);
      if ( recordFound ) {
        StringBuilder sb = new StringBuilder("lyceum.ly_planopagtopadrao.cadastro.");
        sb.append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.planopagtopadrao.associado.a.planopgtoperiodo");
        throw new LyceumException(getErrorMessage(sb.toString()));
      }
    }
  }

  /**
   * Same delete-only existence check against LY_SERVICO_MATRICULA, reporting the servicomatricula
   * key.
   */
  protected void validarReferenceFkLyServMatPadLyPlano ( Ly_planopagtopadrao entidadeVelha, Ly_planopagtopadrao entidadeNova, OperacaoDAO operacao) {
    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query; 
      query = (" SELECT DISTINCT 1 FROM LY_SERVICO_MATRICULA WHERE "
          +" LY_SERVICO_MATRICULA.PLANOPAG = :planopag ");
      Map<String, Object> params = new HashMap();
      params.put("planopag", entidadeVelha.getPlanopag());
      boolean recordFound = (Boolean) getRepositorio().existeRegistroSql(query.toString(), params);
      if ( recordFound ) {
        StringBuilder sb = new StringBuilder("lyceum.ly_planopagtopadrao.cadastro.");
        sb.append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.planopagtopadrao.associado.a.servicomatricula");
        throw new LyceumException(getErrorMessage(sb.toString()));
      }
    }
  }

  /**
   * Same delete-only existence check against LY_OPC_PGTO_CARTAO_PLANO, reporting the
   * opcpgtocartaoplano key.
   */
  protected void validarReferenceFkOpcPagCartPpPpp ( Ly_planopagtopadrao entidadeVelha, Ly_planopagtopadrao entidadeNova, OperacaoDAO operacao) {
    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query; 
      query = (" SELECT DISTINCT 1 FROM LY_OPC_PGTO_CARTAO_PLANO WHERE "
          +" LY_OPC_PGTO_CARTAO_PLANO.PLANOPAG = :planopag ");
      Map<String, Object> params = new HashMap();
      params.put("planopag", entidadeVelha.getPlanopag());
      boolean recordFound = (Boolean) getRepositorio().existeRegistroSql(query.toString(), params);
      if ( recordFound ) {
        StringBuilder sb = new StringBuilder("lyceum.ly_planopagtopadrao.cadastro.");
        sb.append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.planopagtopadrao.associado.a.opcpgtocartaoplano");
        throw new LyceumException(getErrorMessage(sb.toString()));
      }
    }
  }

  /**
   * Runs the seven dependent-table checks in a fixed order. The first table with a matching row
   * throws, so the message always names the earliest such table, and the later queries do not run.
   */
  @Override
  protected void validarReferencias (Ly_planopagtopadrao entidadeVelha, Ly_planopagtopadrao entidadeNova, OperacaoDAO operacao) {
    validarReferenceFkLyAcordoPpLyPpp ( entidadeVelha, entidadeNova, operacao);
    validarReferenceFkLyConcursoPadLyPlano ( entidadeVelha, entidadeNova, operacao);
    validarReferenceFkLyConcIngPadLyPlano ( entidadeVelha, entidadeNova, operacao);
    validarReferenceFkLyPlanoPlanoOfeLyPlano ( entidadeVelha, entidadeNova, operacao);
    validarReferenceFkLyPlanoPlanoPadLyPlano ( entidadeVelha, entidadeNova, operacao);
    validarReferenceFkLyServMatPadLyPlano ( entidadeVelha, entidadeNova, operacao);
    validarReferenceFkOpcPagCartPpPpp ( entidadeVelha, entidadeNova, operacao);
  }
  /**
   * Calls a_APrI_LY_PLANOPAGTOPADRAO with every field of the entity, and afterwards overwrites
   * every field with the procedure's output. Fields the procedure sets to NULL become null in the
   * entity. Returns the text from parameter 1, or null when existeEP reports that the procedure is
   * absent.
   */
  @Override
  protected String executePrI(Ly_planopagtopadrao entidade) {
    // When the procedure is absent, the method returns before opening a statement, and the entity
    // is left as it was.
    if ( existeEP("a_APrI_LY_PLANOPAGTOPADRAO") == false) {
      return null;
    }
    // Only the CallableStatement is closed by try-with-resources. The connection from the
    // repository is left open in this method.
    Connection conn = getRepositorio().getConnection();
    String erro="";
    // Eighteen placeholders: slot 1 for the returned message, then slots 2 to 18 for the columns
    // in getDefinicaoColunas order.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PLANOPAGTOPADRAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      // Slot 1 is sent as SQL NULL and then registered as VARCHAR output, so the procedure
      // receives no message and can return one.
      stmt.setString(1, null);
      stmt.setString(2, entidade.getPlanopag());
      // Short fields are sent as BigDecimal built from shortValue(), matching the NUMERIC output
      // type registered for the same slot. A null Short is sent as SQL NULL.
      stmt.setBigDecimal(3, entidade.getMes_inicial()!=null ? new BigDecimal(entidade.getMes_inicial().shortValue()): null);
      stmt.setBigDecimal(4, entidade.getDia_vencimento()!=null ? new BigDecimal(entidade.getDia_vencimento().shortValue()): null);
      stmt.setString(5, entidade.getDesc_perc_valor());
      stmt.setBigDecimal(6, entidade.getDesconto());
      stmt.setBigDecimal(7, entidade.getPercententrada());
      stmt.setBigDecimal(8, entidade.getNum_parcelas()!=null ? new BigDecimal(entidade.getNum_parcelas().shortValue()): null);
      stmt.setString(9, entidade.getPadrao());
      stmt.setString(10, entidade.getAplicabolsa());
      stmt.setString(11, entidade.getAparece_extrato_aluno());
      stmt.setString(12, entidade.getImpr_bol_matr_web());
      stmt.setString(13, entidade.getPlano_padrao_online());
      stmt.setString(14, entidade.getCurso());
      stmt.setString(15, entidade.getTurno());
      stmt.setString(16, entidade.getCurriculo());
      // Dates are rebuilt from the entity's millisecond value as java.sql.Timestamp. A null date
      // stays null.
      stmt.setTimestamp(17, entidade.getDt_ini_vigencia()!=null ? new java.sql.Timestamp(entidade.getDt_ini_vigencia().getTime()):null);
      stmt.setTimestamp(18, entidade.getDt_fim_vigencia()!=null ? new java.sql.Timestamp(entidade.getDt_fim_vigencia().getTime()):null);
      // Every slot is registered as output after its input is bound, making slots 2 to 18 in/out.
      // The JDBC types here must match the setters above for the read-back below to work.
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(2, Types.VARCHAR);
      stmt.registerOutParameter(3, Types.NUMERIC);
      stmt.registerOutParameter(4, Types.NUMERIC);
      stmt.registerOutParameter(5, Types.VARCHAR);
      stmt.registerOutParameter(6, Types.DECIMAL);
      stmt.registerOutParameter(7, Types.DECIMAL);
      stmt.registerOutParameter(8, Types.NUMERIC);
      stmt.registerOutParameter(9, Types.CHAR);
      stmt.registerOutParameter(10, Types.CHAR);
      stmt.registerOutParameter(11, Types.CHAR);
      stmt.registerOutParameter(12, Types.CHAR);
      stmt.registerOutParameter(13, Types.CHAR);
      stmt.registerOutParameter(14, Types.VARCHAR);
      stmt.registerOutParameter(15, Types.VARCHAR);
      stmt.registerOutParameter(16, Types.VARCHAR);
      stmt.registerOutParameter(17, Types.TIMESTAMP);
      stmt.registerOutParameter(18, Types.TIMESTAMP);
      stmt.execute();
      // The procedure's message is returned as is. This method does not check it, so whether it is
      // null, empty or text is for the caller to act on.
      erro = stmt.getString(1);
      entidade.setPlanopag(stmt.getString(2));
      // getObject is checked first because getShort returns 0 for SQL NULL. Without the check, a
      // NULL month would become 0 in the entity, not null.
      entidade.setMes_inicial(stmt.getObject(3) == null ? null : stmt.getShort(3));
      entidade.setDia_vencimento(stmt.getObject(4) == null ? null : stmt.getShort(4));
      entidade.setDesc_perc_valor(stmt.getString(5));
      entidade.setDesconto(stmt.getBigDecimal(6));
      entidade.setPercententrada(stmt.getBigDecimal(7));
      entidade.setNum_parcelas(stmt.getObject(8) == null ? null : stmt.getShort(8));
      entidade.setPadrao(stmt.getString(9));
      entidade.setAplicabolsa(stmt.getString(10));
      entidade.setAparece_extrato_aluno(stmt.getString(11));
      entidade.setImpr_bol_matr_web(stmt.getString(12));
      entidade.setPlano_padrao_online(stmt.getString(13));
      entidade.setCurso(stmt.getString(14));
      entidade.setTurno(stmt.getString(15));
      entidade.setCurriculo(stmt.getString(16));
      // Output timestamps are stored directly in the date fields, replacing the values sent in.
      entidade.setDt_ini_vigencia(stmt.getTimestamp(17));
      entidade.setDt_fim_vigencia(stmt.getTimestamp(18));
      return erro;
    } catch (SQLException e) {
      if ( e.getErrorCode() > 50000 ) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
  }

  /**
   * Calls a_APoI_LY_PLANOPAGTOPADRAO with the same 18 slots as executePrI, but only slot 1 is an
   * output. The entity is sent and never updated from the procedure. Returns the procedure's
   * message, or null when existeEP reports that it is absent.
   */
  @Override
  protected String executePoI(Ly_planopagtopadrao entidade) {
    if ( existeEP("a_APoI_LY_PLANOPAGTOPADRAO") == false) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro="";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PLANOPAGTOPADRAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidade.getPlanopag());
      stmt.setBigDecimal(3, entidade.getMes_inicial()!=null ? new BigDecimal(entidade.getMes_inicial().shortValue()): null);
      stmt.setBigDecimal(4, entidade.getDia_vencimento()!=null ? new BigDecimal(entidade.getDia_vencimento().shortValue()): null);
      stmt.setString(5, entidade.getDesc_perc_valor());
      stmt.setBigDecimal(6, entidade.getDesconto());
      stmt.setBigDecimal(7, entidade.getPercententrada());
      stmt.setBigDecimal(8, entidade.getNum_parcelas()!=null ? new BigDecimal(entidade.getNum_parcelas().shortValue()): null);
      stmt.setString(9, entidade.getPadrao());
      stmt.setString(10, entidade.getAplicabolsa());
      stmt.setString(11, entidade.getAparece_extrato_aluno());
      stmt.setString(12, entidade.getImpr_bol_matr_web());
      stmt.setString(13, entidade.getPlano_padrao_online());
      stmt.setString(14, entidade.getCurso());
      stmt.setString(15, entidade.getTurno());
      stmt.setString(16, entidade.getCurriculo());
      stmt.setTimestamp(17, entidade.getDt_ini_vigencia()!=null ? new java.sql.Timestamp(entidade.getDt_ini_vigencia().getTime()):null);
      stmt.setTimestamp(18, entidade.getDt_fim_vigencia()!=null ? new java.sql.Timestamp(entidade.getDt_fim_vigencia().getTime()):null);
      // Registering only slot 1 as output makes slots 2 to 18 input-only. This method reads
      // nothing back apart from the message.
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);
      return erro;
    } catch (SQLException e) {
      if ( e.getErrorCode() > 50000 ) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
  }

  /**
   * Calls a_APrU_LY_PLANOPAGTOPADRAO with the old row in slots 2 to 18 and the new row in slots 19
   * to 35. After it runs, only the new entity's fields are overwritten with the procedure's
   * output, and the old entity is never changed. Note the parameter order: new entity first, old
   * second.
   */
  @Override
  protected String executePrU(Ly_planopagtopadrao entidadeNova, Ly_planopagtopadrao entidadeVelha) {
    if ( existeEP("a_APrU_LY_PLANOPAGTOPADRAO") == false) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro="";
    // Thirty-five placeholders: 1 for the message, 17 for the old values and 17 for the new
    // values, each group in getDefinicaoColunas order.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PLANOPAGTOPADRAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      // Old values use the same conversions as executePrI: Shorts as BigDecimal, dates as
      // Timestamp, and null sent as SQL NULL.
      stmt.setString(2, entidadeVelha.getPlanopag());
      stmt.setBigDecimal(3, entidadeVelha.getMes_inicial()!=null ? new BigDecimal(entidadeVelha.getMes_inicial().shortValue()): null);
      stmt.setBigDecimal(4, entidadeVelha.getDia_vencimento()!=null ? new BigDecimal(entidadeVelha.getDia_vencimento().shortValue()): null);
      stmt.setString(5, entidadeVelha.getDesc_perc_valor());
      stmt.setBigDecimal(6, entidadeVelha.getDesconto());
      stmt.setBigDecimal(7, entidadeVelha.getPercententrada());
      stmt.setBigDecimal(8, entidadeVelha.getNum_parcelas()!=null ? new BigDecimal(entidadeVelha.getNum_parcelas().shortValue()): null);
      stmt.setString(9, entidadeVelha.getPadrao());
      stmt.setString(10, entidadeVelha.getAplicabolsa());
      stmt.setString(11, entidadeVelha.getAparece_extrato_aluno());
      stmt.setString(12, entidadeVelha.getImpr_bol_matr_web());
      stmt.setString(13, entidadeVelha.getPlano_padrao_online());
      stmt.setString(14, entidadeVelha.getCurso());
      stmt.setString(15, entidadeVelha.getTurno());
      stmt.setString(16, entidadeVelha.getCurriculo());
      stmt.setTimestamp(17, entidadeVelha.getDt_ini_vigencia()!=null ? new java.sql.Timestamp(entidadeVelha.getDt_ini_vigencia().getTime()):null);
      stmt.setTimestamp(18, entidadeVelha.getDt_fim_vigencia()!=null ? new java.sql.Timestamp(entidadeVelha.getDt_fim_vigencia().getTime()):null);
      // New values start at slot 19. Slot n + 17 holds the new value of the column whose old value
      // is in slot n, for example PLANOPAG in 2 and 19.
      stmt.setString(19, entidadeNova.getPlanopag());
      stmt.setBigDecimal(20, entidadeNova.getMes_inicial()!=null ? new BigDecimal(entidadeNova.getMes_inicial().shortValue()): null);
      stmt.setBigDecimal(21, entidadeNova.getDia_vencimento()!=null ? new BigDecimal(entidadeNova.getDia_vencimento().shortValue()): null);
      stmt.setString(22, entidadeNova.getDesc_perc_valor());
      stmt.setBigDecimal(23, entidadeNova.getDesconto());
      stmt.setBigDecimal(24, entidadeNova.getPercententrada());
      stmt.setBigDecimal(25, entidadeNova.getNum_parcelas()!=null ? new BigDecimal(entidadeNova.getNum_parcelas().shortValue()): null);
      stmt.setString(26, entidadeNova.getPadrao());
      stmt.setString(27, entidadeNova.getAplicabolsa());
      stmt.setString(28, entidadeNova.getAparece_extrato_aluno());
      stmt.setString(29, entidadeNova.getImpr_bol_matr_web());
      stmt.setString(30, entidadeNova.getPlano_padrao_online());
      stmt.setString(31, entidadeNova.getCurso());
      stmt.setString(32, entidadeNova.getTurno());
      stmt.setString(33, entidadeNova.getCurriculo());
      stmt.setTimestamp(34, entidadeNova.getDt_ini_vigencia()!=null ? new java.sql.Timestamp(entidadeNova.getDt_ini_vigencia().getTime()):null);
      stmt.setTimestamp(35, entidadeNova.getDt_fim_vigencia()!=null ? new java.sql.Timestamp(entidadeNova.getDt_fim_vigencia().getTime()):null);
      // Slots 2 to 18 are not registered, so the old values are input-only. Only slot 1 and the
      // new-value slots 19 to 35 are outputs.
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(19, Types.VARCHAR);
      stmt.registerOutParameter(20, Types.NUMERIC);
      stmt.registerOutParameter(21, Types.NUMERIC);
      stmt.registerOutParameter(22, Types.VARCHAR);
      stmt.registerOutParameter(23, Types.DECIMAL);
      stmt.registerOutParameter(24, Types.DECIMAL);
      stmt.registerOutParameter(25, Types.NUMERIC);
      stmt.registerOutParameter(26, Types.CHAR);
      stmt.registerOutParameter(27, Types.CHAR);
      stmt.registerOutParameter(28, Types.CHAR);
      stmt.registerOutParameter(29, Types.CHAR);
      stmt.registerOutParameter(30, Types.CHAR);
      stmt.registerOutParameter(31, Types.VARCHAR);
      stmt.registerOutParameter(32, Types.VARCHAR);
      stmt.registerOutParameter(33, Types.VARCHAR);
      stmt.registerOutParameter(34, Types.TIMESTAMP);
      stmt.registerOutParameter(35, Types.TIMESTAMP);
      stmt.execute();
      erro = stmt.getString(1);
      // The read-back uses the same null guard on the Short slots as executePrI. It copies every
      // output into entidadeNova, including NULLs.
      entidadeNova.setPlanopag(stmt.getString(19));
      entidadeNova.setMes_inicial(stmt.getObject(20) == null ? null : stmt.getShort(20));
      entidadeNova.setDia_vencimento(stmt.getObject(21) == null ? null : stmt.getShort(21));
      entidadeNova.setDesc_perc_valor(stmt.getString(22));
      entidadeNova.setDesconto(stmt.getBigDecimal(23));
      entidadeNova.setPercententrada(stmt.getBigDecimal(24));
      entidadeNova.setNum_parcelas(stmt.getObject(25) == null ? null : stmt.getShort(25));
      entidadeNova.setPadrao(stmt.getString(26));
      entidadeNova.setAplicabolsa(stmt.getString(27));
      entidadeNova.setAparece_extrato_aluno(stmt.getString(28));
      entidadeNova.setImpr_bol_matr_web(stmt.getString(29));
      entidadeNova.setPlano_padrao_online(stmt.getString(30));
      entidadeNova.setCurso(stmt.getString(31));
      entidadeNova.setTurno(stmt.getString(32));
      entidadeNova.setCurriculo(stmt.getString(33));
      entidadeNova.setDt_ini_vigencia(stmt.getTimestamp(34));
      entidadeNova.setDt_fim_vigencia(stmt.getTimestamp(35));
      return erro;
    } catch (SQLException e) {
      if ( e.getErrorCode() > 50000 ) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
  }

  /**
   * Calls a_APoU_LY_PLANOPAGTOPADRAO with the same 35 slots as executePrU, but only the message
   * slot is an output. Neither entity is changed. Returns the message, or null when existeEP
   * reports that the procedure is absent.
   */
  @Override
  protected String executePoU(Ly_planopagtopadrao entidadeNova, Ly_planopagtopadrao entidadeVelha) {
    if ( existeEP("a_APoU_LY_PLANOPAGTOPADRAO") == false) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro="";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PLANOPAGTOPADRAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidadeVelha.getPlanopag());
      stmt.setBigDecimal(3, entidadeVelha.getMes_inicial()!=null ? new BigDecimal(entidadeVelha.getMes_inicial().shortValue()): null);
      stmt.setBigDecimal(4, entidadeVelha.getDia_vencimento()!=null ? new BigDecimal(entidadeVelha.getDia_vencimento().shortValue()): null);
      stmt.setString(5, entidadeVelha.getDesc_perc_valor());
      stmt.setBigDecimal(6, entidadeVelha.getDesconto());
      stmt.setBigDecimal(7, entidadeVelha.getPercententrada());
      stmt.setBigDecimal(8, entidadeVelha.getNum_parcelas()!=null ? new BigDecimal(entidadeVelha.getNum_parcelas().shortValue()): null);
      stmt.setString(9, entidadeVelha.getPadrao());
      stmt.setString(10, entidadeVelha.getAplicabolsa());
      stmt.setString(11, entidadeVelha.getAparece_extrato_aluno());
      stmt.setString(12, entidadeVelha.getImpr_bol_matr_web());
      stmt.setString(13, entidadeVelha.getPlano_padrao_online());
      stmt.setString(14, entidadeVelha.getCurso());
      stmt.setString(15, entidadeVelha.getTurno());
      stmt.setString(16, entidadeVelha.getCurriculo());
      stmt.setTimestamp(17, entidadeVelha.getDt_ini_vigencia()!=null ? new java.sql.Timestamp(entidadeVelha.getDt_ini_vigencia().getTime()):null);
      stmt.setTimestamp(18, entidadeVelha.getDt_fim_vigencia()!=null ? new java.sql.Timestamp(entidadeVelha.getDt_fim_vigencia().getTime()):null);
      stmt.setString(19, entidadeNova.getPlanopag());
      stmt.setBigDecimal(20, entidadeNova.getMes_inicial()!=null ? new BigDecimal(entidadeNova.getMes_inicial().shortValue()): null);
      stmt.setBigDecimal(21, entidadeNova.getDia_vencimento()!=null ? new BigDecimal(entidadeNova.getDia_vencimento().shortValue()): null);
      stmt.setString(22, entidadeNova.getDesc_perc_valor());
      stmt.setBigDecimal(23, entidadeNova.getDesconto());
      stmt.setBigDecimal(24, entidadeNova.getPercententrada());
      stmt.setBigDecimal(25, entidadeNova.getNum_parcelas()!=null ? new BigDecimal(entidadeNova.getNum_parcelas().shortValue()): null);
      stmt.setString(26, entidadeNova.getPadrao());
      stmt.setString(27, entidadeNova.getAplicabolsa());
      stmt.setString(28, entidadeNova.getAparece_extrato_aluno());
      stmt.setString(29, entidadeNova.getImpr_bol_matr_web());
      stmt.setString(30, entidadeNova.getPlano_padrao_online());
      stmt.setString(31, entidadeNova.getCurso());
      stmt.setString(32, entidadeNova.getTurno());
      stmt.setString(33, entidadeNova.getCurriculo());
      stmt.setTimestamp(34, entidadeNova.getDt_ini_vigencia()!=null ? new java.sql.Timestamp(entidadeNova.getDt_ini_vigencia().getTime()):null);
      stmt.setTimestamp(35, entidadeNova.getDt_fim_vigencia()!=null ? new java.sql.Timestamp(entidadeNova.getDt_fim_vigencia().getTime()):null);
      // Registering only slot 1 leaves all 34 value slots as inputs.
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);
      return erro;
    } catch (SQLException e) {
      if ( e.getErrorCode() > 50000 ) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
  }

  /**
   * Calls a_APrD_LY_PLANOPAGTOPADRAO with the same 18 in/out slots as executePrI, and overwrites
   * the entity with the procedure's output. Returns the message, or null when existeEP reports
   * that the procedure is absent.
   */
  @Override
  protected String executePrD(Ly_planopagtopadrao entidade) {
    if ( existeEP("a_APrD_LY_PLANOPAGTOPADRAO") == false) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro="";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PLANOPAGTOPADRAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidade.getPlanopag());
      stmt.setBigDecimal(3, entidade.getMes_inicial()!=null ? new BigDecimal(entidade.getMes_inicial().shortValue()): null);
      stmt.setBigDecimal(4, entidade.getDia_vencimento()!=null ? new BigDecimal(entidade.getDia_vencimento().shortValue()): null);
      stmt.setString(5, entidade.getDesc_perc_valor());
      stmt.setBigDecimal(6, entidade.getDesconto());
      stmt.setBigDecimal(7, entidade.getPercententrada());
      stmt.setBigDecimal(8, entidade.getNum_parcelas()!=null ? new BigDecimal(entidade.getNum_parcelas().shortValue()): null);
      stmt.setString(9, entidade.getPadrao());
      stmt.setString(10, entidade.getAplicabolsa());
      stmt.setString(11, entidade.getAparece_extrato_aluno());
      stmt.setString(12, entidade.getImpr_bol_matr_web());
      stmt.setString(13, entidade.getPlano_padrao_online());
      stmt.setString(14, entidade.getCurso());
      stmt.setString(15, entidade.getTurno());
      stmt.setString(16, entidade.getCurriculo());
      stmt.setTimestamp(17, entidade.getDt_ini_vigencia()!=null ? new java.sql.Timestamp(entidade.getDt_ini_vigencia().getTime()):null);
      stmt.setTimestamp(18, entidade.getDt_fim_vigencia()!=null ? new java.sql.Timestamp(entidade.getDt_fim_vigencia().getTime()):null);
      // All 18 slots are registered, so the entity is refreshed from the procedure even on this
      // path. Any field it returns as NULL is cleared.
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(2, Types.VARCHAR);
      stmt.registerOutParameter(3, Types.NUMERIC);
      stmt.registerOutParameter(4, Types.NUMERIC);
      stmt.registerOutParameter(5, Types.VARCHAR);
      stmt.registerOutParameter(6, Types.DECIMAL);
      stmt.registerOutParameter(7, Types.DECIMAL);
      stmt.registerOutParameter(8, Types.NUMERIC);
      stmt.registerOutParameter(9, Types.CHAR);
      stmt.registerOutParameter(10, Types.CHAR);
      stmt.registerOutParameter(11, Types.CHAR);
      stmt.registerOutParameter(12, Types.CHAR);
      stmt.registerOutParameter(13, Types.CHAR);
      stmt.registerOutParameter(14, Types.VARCHAR);
      stmt.registerOutParameter(15, Types.VARCHAR);
      stmt.registerOutParameter(16, Types.VARCHAR);
      stmt.registerOutParameter(17, Types.TIMESTAMP);
      stmt.registerOutParameter(18, Types.TIMESTAMP);
      stmt.execute();
      erro = stmt.getString(1);
      entidade.setPlanopag(stmt.getString(2));
      // The same getObject guard keeps a NULL Short from being read as 0.
      entidade.setMes_inicial(stmt.getObject(3) == null ? null : stmt.getShort(3));
      entidade.setDia_vencimento(stmt.getObject(4) == null ? null : stmt.getShort(4));
      entidade.setDesc_perc_valor(stmt.getString(5));
      entidade.setDesconto(stmt.getBigDecimal(6));
      entidade.setPercententrada(stmt.getBigDecimal(7));
      entidade.setNum_parcelas(stmt.getObject(8) == null ? null : stmt.getShort(8));
      entidade.setPadrao(stmt.getString(9));
      entidade.setAplicabolsa(stmt.getString(10));
      entidade.setAparece_extrato_aluno(stmt.getString(11));
      entidade.setImpr_bol_matr_web(stmt.getString(12));
      entidade.setPlano_padrao_online(stmt.getString(13));
      entidade.setCurso(stmt.getString(14));
      entidade.setTurno(stmt.getString(15));
      entidade.setCurriculo(stmt.getString(16));
      entidade.setDt_ini_vigencia(stmt.getTimestamp(17));
      entidade.setDt_fim_vigencia(stmt.getTimestamp(18));
      return erro;
    } catch (SQLException e) {
      if ( e.getErrorCode() > 50000 ) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
  }

  /**
   * Calls a_APoD_LY_PLANOPAGTOPADRAO with the entity's 17 values as inputs, and reads back only
   * the message. The entity is not changed. Returns null when existeEP reports that the procedure
   * is absent.
   */
  @Override
  protected String executePoD(Ly_planopagtopadrao entidade) {
    if ( existeEP("a_APoD_LY_PLANOPAGTOPADRAO") == false) {
      return null;
    }
    Connection conn = getRepositorio().getConnection();
    String erro="";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PLANOPAGTOPADRAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidade.getPlanopag());
      stmt.setBigDecimal(3, entidade.getMes_inicial()!=null ? new BigDecimal(entidade.getMes_inicial().shortValue()): null);
      stmt.setBigDecimal(4, entidade.getDia_vencimento()!=null ? new BigDecimal(entidade.getDia_vencimento().shortValue()): null);
      stmt.setString(5, entidade.getDesc_perc_valor());
      stmt.setBigDecimal(6, entidade.getDesconto());
      stmt.setBigDecimal(7, entidade.getPercententrada());
      stmt.setBigDecimal(8, entidade.getNum_parcelas()!=null ? new BigDecimal(entidade.getNum_parcelas().shortValue()): null);
      stmt.setString(9, entidade.getPadrao());
      stmt.setString(10, entidade.getAplicabolsa());
      stmt.setString(11, entidade.getAparece_extrato_aluno());
      stmt.setString(12, entidade.getImpr_bol_matr_web());
      stmt.setString(13, entidade.getPlano_padrao_online());
      stmt.setString(14, entidade.getCurso());
      stmt.setString(15, entidade.getTurno());
      stmt.setString(16, entidade.getCurriculo());
      stmt.setTimestamp(17, entidade.getDt_ini_vigencia()!=null ? new java.sql.Timestamp(entidade.getDt_ini_vigencia().getTime()):null);
      stmt.setTimestamp(18, entidade.getDt_fim_vigencia()!=null ? new java.sql.Timestamp(entidade.getDt_fim_vigencia().getTime()):null);
      // Only the message slot is an output. Everything else is sent one way to the procedure.
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);
      return erro;
    } catch (SQLException e) {
      if ( e.getErrorCode() > 50000 ) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
  }
}

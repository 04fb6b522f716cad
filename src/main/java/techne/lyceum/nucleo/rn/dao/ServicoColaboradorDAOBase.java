/*
 * Supplies the generic ServicoDAO base with everything specific to the LY_COLABORADOR table: the
 * table name, a column catalogue, user-facing error texts, and the validation and stored-procedure
 * hooks it overrides. Validation is chosen per OperacaoDAO value: required and length checks on
 * the entity or entities involved, primary-key existence checks, a lookup that the referenced
 * LY_PESSOA row exists, and a block on removal while LY_CANDIDATO or LY_COLABORADOR_VEST rows
 * still point at the colaborador. Every validation failure is raised as a LyceumException whose
 * text comes from getErrorMessage. Each of the six execute methods calls its database procedure
 * only when existeEP reports it, passes the fourteen columns in catalogue order and returns the
 * text the procedure leaves in its first parameter.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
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
import techne.lyceum.nucleo.tabela.Ly_colaborador;

/**
 * Declared abstract, so instances come only from a concrete subclass. The type argument binds
 * every hook below to Ly_colaborador.
 */
public abstract class ServicoColaboradorDAOBase extends ServicoDAO<Ly_colaborador>{


  public String getTabela() {
    return "LY_COLABORADOR";
  }
  /**
   * Builds a new list on each call, with one DataMap per column holding its name, type tag and
   * size under the keys nomeColuna, tipoColuna and tamanhoColuna. The fourteen entries follow the
   * same order as the procedure parameters 2 to 15 in the execute methods. The sizes match the
   * limits enforced in validarTamanhoCampos: 20 for COLABORADOR and MUNICIPIO_ATUACAO, 10 for
   * PESSOA, 1 for ATIVO and 2000 for each FL_FIELD column.
   */
  public List<DataMap> getDefinicaoColunas() {
    List<DataMap> listaColunas = new ArrayList<DataMap>();
	DataMap colaborador = new DataMap();
	  colaborador.put("nomeColuna","COLABORADOR");
	  colaborador.put("tipoColuna","T_CODIGO");
	  colaborador.put("tamanhoColuna",20);
	  listaColunas.add(colaborador);
	DataMap pessoa = new DataMap();
	  pessoa.put("nomeColuna","PESSOA");
	  pessoa.put("tipoColuna","T_NUMERO");
	  pessoa.put("tamanhoColuna",10);
	  listaColunas.add(pessoa);
	DataMap municipio_atuacao = new DataMap();
	  municipio_atuacao.put("nomeColuna","MUNICIPIO_ATUACAO");
	  municipio_atuacao.put("tipoColuna","T_CODIGO");
	  municipio_atuacao.put("tamanhoColuna",20);
	  listaColunas.add(municipio_atuacao);
	DataMap ativo = new DataMap();
	  ativo.put("nomeColuna","ATIVO");
	  ativo.put("tipoColuna","T_SIMNAO");
	  ativo.put("tamanhoColuna",1);
	  listaColunas.add(ativo);
	DataMap fl_field_01 = new DataMap();
	  fl_field_01.put("nomeColuna","FL_FIELD_01");
	  fl_field_01.put("tipoColuna","T_ALFAEXTRALARGE");
	  fl_field_01.put("tamanhoColuna",2000);
	  listaColunas.add(fl_field_01);
	DataMap fl_field_02 = new DataMap();
	  fl_field_02.put("nomeColuna","FL_FIELD_02");
	  fl_field_02.put("tipoColuna","T_ALFAEXTRALARGE");
	  fl_field_02.put("tamanhoColuna",2000);
	  listaColunas.add(fl_field_02);
	DataMap fl_field_03 = new DataMap();
	  fl_field_03.put("nomeColuna","FL_FIELD_03");
	  fl_field_03.put("tipoColuna","T_ALFAEXTRALARGE");
	  fl_field_03.put("tamanhoColuna",2000);
	  listaColunas.add(fl_field_03);
	DataMap fl_field_04 = new DataMap();
	  fl_field_04.put("nomeColuna","FL_FIELD_04");
	  fl_field_04.put("tipoColuna","T_ALFAEXTRALARGE");
	  fl_field_04.put("tamanhoColuna",2000);
	  listaColunas.add(fl_field_04);
	DataMap fl_field_05 = new DataMap();
	  fl_field_05.put("nomeColuna","FL_FIELD_05");
	  fl_field_05.put("tipoColuna","T_ALFAEXTRALARGE");
	  fl_field_05.put("tamanhoColuna",2000);
	  listaColunas.add(fl_field_05);
	DataMap fl_field_06 = new DataMap();
	  fl_field_06.put("nomeColuna","FL_FIELD_06");
	  fl_field_06.put("tipoColuna","T_ALFAEXTRALARGE");
	  fl_field_06.put("tamanhoColuna",2000);
	  listaColunas.add(fl_field_06);
	DataMap fl_field_07 = new DataMap();
	  fl_field_07.put("nomeColuna","FL_FIELD_07");
	  fl_field_07.put("tipoColuna","T_ALFAEXTRALARGE");
	  fl_field_07.put("tamanhoColuna",2000);
	  listaColunas.add(fl_field_07);
	DataMap fl_field_08 = new DataMap();
	  fl_field_08.put("nomeColuna","FL_FIELD_08");
	  fl_field_08.put("tipoColuna","T_ALFAEXTRALARGE");
	  fl_field_08.put("tamanhoColuna",2000);
	  listaColunas.add(fl_field_08);
	DataMap fl_field_09 = new DataMap();
	  fl_field_09.put("nomeColuna","FL_FIELD_09");
	  fl_field_09.put("tipoColuna","T_ALFAEXTRALARGE");
	  fl_field_09.put("tamanhoColuna",2000);
	  listaColunas.add(fl_field_09);
	DataMap fl_field_10 = new DataMap();
	  fl_field_10.put("nomeColuna","FL_FIELD_10");
	  fl_field_10.put("tipoColuna","T_ALFAEXTRALARGE");
	  fl_field_10.put("tamanhoColuna",2000);
	  listaColunas.add(fl_field_10);
	return listaColunas;
  }




  /**
   * Maps each known key to a message in two steps. It first asks MensagemLyceum for the key. When
   * that lookup returns the key unchanged, it falls back to the built-in Portuguese sentence;
   * otherwise it uses the looked-up text. The match is exact and case-sensitive, and a null chave
   * throws NullPointerException on the first equals call.
   */
  public String getErrorMessage( String chave ) {
    if( chave.equals("lyceum.ly_colaborador.cadastro.campo.colaborador.nao.informado") )
	  return MensagemLyceum.get(chave).equals(chave) ? "Campo colaborador não informado." : MensagemLyceum.get(chave);
    if( chave.equals("lyceum.ly_colaborador.cadastro.tamanho.campo.colaborador.nao.permitido") )
	  return MensagemLyceum.get(chave).equals(chave) ? "Tamanho do campo colaborador não permitido." : MensagemLyceum.get(chave);
    if( chave.equals("lyceum.ly_colaborador.cadastro.campo.pessoa.nao.informado") )
	  return MensagemLyceum.get(chave).equals(chave) ? "Campo pessoa não informado." : MensagemLyceum.get(chave);
    if( chave.equals("lyceum.ly_colaborador.cadastro.tamanho.campo.pessoa.nao.permitido") )
	  return MensagemLyceum.get(chave).equals(chave) ? "Tamanho do campo pessoa não permitido." : MensagemLyceum.get(chave);
    if( chave.equals("lyceum.ly_colaborador.cadastro.tamanho.campo.municipio_atuacao.nao.permitido") )
	  return MensagemLyceum.get(chave).equals(chave) ? "Tamanho do campo municipio_atuacao não permitido." : MensagemLyceum.get(chave);
    if( chave.equals("lyceum.ly_colaborador.cadastro.tamanho.campo.ativo.nao.permitido") )
	  return MensagemLyceum.get(chave).equals(chave) ? "Tamanho do campo ativo não permitido." : MensagemLyceum.get(chave);
    if( chave.equals("lyceum.ly_colaborador.cadastro.tamanho.campo.fl_field_01.nao.permitido") )
	  return MensagemLyceum.get(chave).equals(chave) ? "Tamanho do campo fl_field_01 não permitido." : MensagemLyceum.get(chave);
    if( chave.equals("lyceum.ly_colaborador.cadastro.tamanho.campo.fl_field_02.nao.permitido") )
	  return MensagemLyceum.get(chave).equals(chave) ? "Tamanho do campo fl_field_02 não permitido." : MensagemLyceum.get(chave);
    if( chave.equals("lyceum.ly_colaborador.cadastro.tamanho.campo.fl_field_03.nao.permitido") )
	  return MensagemLyceum.get(chave).equals(chave) ? "Tamanho do campo fl_field_03 não permitido." : MensagemLyceum.get(chave);
    if( chave.equals("lyceum.ly_colaborador.cadastro.tamanho.campo.fl_field_04.nao.permitido") )
	  return MensagemLyceum.get(chave).equals(chave) ? "Tamanho do campo fl_field_04 não permitido." : MensagemLyceum.get(chave);
    if( chave.equals("lyceum.ly_colaborador.cadastro.tamanho.campo.fl_field_05.nao.permitido") )
	  return MensagemLyceum.get(chave).equals(chave) ? "Tamanho do campo fl_field_05 não permitido." : MensagemLyceum.get(chave);
    if( chave.equals("lyceum.ly_colaborador.cadastro.tamanho.campo.fl_field_06.nao.permitido") )
	  return MensagemLyceum.get(chave).equals(chave) ? "Tamanho do campo fl_field_06 não permitido." : MensagemLyceum.get(chave);
    if( chave.equals("lyceum.ly_colaborador.cadastro.tamanho.campo.fl_field_07.nao.permitido") )
	  return MensagemLyceum.get(chave).equals(chave) ? "Tamanho do campo fl_field_07 não permitido." : MensagemLyceum.get(chave);
    if( chave.equals("lyceum.ly_colaborador.cadastro.tamanho.campo.fl_field_08.nao.permitido") )
	  return MensagemLyceum.get(chave).equals(chave) ? "Tamanho do campo fl_field_08 não permitido." : MensagemLyceum.get(chave);
    if( chave.equals("lyceum.ly_colaborador.cadastro.tamanho.campo.fl_field_09.nao.permitido") )
	  return MensagemLyceum.get(chave).equals(chave) ? "Tamanho do campo fl_field_09 não permitido." : MensagemLyceum.get(chave);
    if( chave.equals("lyceum.ly_colaborador.cadastro.tamanho.campo.fl_field_10.nao.permitido") )
	  return MensagemLyceum.get(chave).equals(chave) ? "Tamanho do campo fl_field_10 não permitido." : MensagemLyceum.get(chave);
    if( chave.equals("lyceum.ly_colaborador.cadastro.colaborador.nao.cadastrado") )
	  return MensagemLyceum.get(chave).equals(chave) ? "Colaborador não cadastrado." : MensagemLyceum.get(chave);
    if( chave.equals("lyceum.ly_colaborador.cadastro.colaborador.ja.cadastrado") )
	  return MensagemLyceum.get(chave).equals(chave) ? "Colaborador já cadastrado." : MensagemLyceum.get(chave);
    if( chave.equals("lyceum.ly_colaborador.cadastro.insercao.nao.permitida.nao.existe.pessoa.associado.a.colaborador") )
	  return MensagemLyceum.get(chave).equals(chave) ? "Inserção não permitida: não existe Pessoa associado a Colaborador." : MensagemLyceum.get(chave);
    if( chave.equals("lyceum.ly_colaborador.cadastro.alteracao.nao.permitida.nao.existe.pessoa.associado.a.colaborador") )
	  return MensagemLyceum.get(chave).equals(chave) ? "Alteração não permitida: não existe Pessoa associado a Colaborador." : MensagemLyceum.get(chave);
    if( chave.equals("lyceum.ly_colaborador.cadastro.remocao.nao.permitida.existe.colaborador.associado.a.candidato") )
	  return MensagemLyceum.get(chave).equals(chave) ? "Remoção não permitida: existe Colaborador associado a Candidato." : MensagemLyceum.get(chave);
    if( chave.equals("lyceum.ly_colaborador.cadastro.alteracao.nao.permitida.existe.colaborador.associado.a.candidato") )
	  return MensagemLyceum.get(chave).equals(chave) ? "Alteração não permitida: existe Colaborador associado a Candidato." : MensagemLyceum.get(chave);
    if( chave.equals("lyceum.ly_colaborador.cadastro.remocao.nao.permitida.existe.colaborador.associado.a.colaboradorvest") )
	  return MensagemLyceum.get(chave).equals(chave) ? "Remoção não permitida: existe Colaborador associado a ColaboradorVest." : MensagemLyceum.get(chave);
    if( chave.equals("lyceum.ly_colaborador.cadastro.alteracao.nao.permitida.existe.colaborador.associado.a.colaboradorvest") )
	  return MensagemLyceum.get(chave).equals(chave) ? "Alteração não permitida: existe Colaborador associado a ColaboradorVest." : MensagemLyceum.get(chave);
    // Any key not matched above is returned as is, so the caller's exception message is the raw
    // key text.
    return chave;
  }

  /**
   * Enforces the two required fields. Colaborador is checked first, so an entity missing both
   * fields reports only the colaborador message. Pessoa is passed to the same Validacoes helper,
   * so a null pessoa is rejected.
   */
  protected void validarNull(Ly_colaborador entidade, boolean validaIdentity) {
    if(Validacoes.ehNullOuVazio(entidade.getColaborador()))
      throw new LyceumException(getErrorMessage("lyceum.ly_colaborador.cadastro.campo.colaborador.nao.informado"));
    if(Validacoes.ehNullOuVazio(entidade.getPessoa()))
      throw new LyceumException(getErrorMessage("lyceum.ly_colaborador.cadastro.campo.pessoa.nao.informado"));
    }

  /**
   * Each check runs only for a non-null value, so absent optional fields pass. The checks run in
   * column order and stop at the first field over its limit.
   */
  protected void validarTamanhoCampos(Ly_colaborador entidade) {
    if (entidade.getColaborador() != null && entidade.getColaborador().length() > 20) 
      throw new LyceumException(getErrorMessage("lyceum.ly_colaborador.cadastro.tamanho.campo.colaborador.nao.permitido"));
    // Pessoa is measured by its decimal text, not its magnitude. For example, 12345678901 has 11
    // characters and is rejected. A minus sign counts toward the limit, so -123456789 is exactly
    // 10 characters and passes.
    if (entidade.getPessoa() != null && entidade.getPessoa().toString().length() > 10) 
      throw new LyceumException(getErrorMessage("lyceum.ly_colaborador.cadastro.tamanho.campo.pessoa.nao.permitido"));
    if (entidade.getMunicipio_atuacao() != null && entidade.getMunicipio_atuacao().length() > 20) 
      throw new LyceumException(getErrorMessage("lyceum.ly_colaborador.cadastro.tamanho.campo.municipio_atuacao.nao.permitido"));
    if (entidade.getAtivo() != null && entidade.getAtivo().length() > 1) 
      throw new LyceumException(getErrorMessage("lyceum.ly_colaborador.cadastro.tamanho.campo.ativo.nao.permitido"));
    if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) 
      throw new LyceumException(getErrorMessage("lyceum.ly_colaborador.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
    if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) 
      throw new LyceumException(getErrorMessage("lyceum.ly_colaborador.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
    if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) 
      throw new LyceumException(getErrorMessage("lyceum.ly_colaborador.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
    if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) 
      throw new LyceumException(getErrorMessage("lyceum.ly_colaborador.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
    if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) 
      throw new LyceumException(getErrorMessage("lyceum.ly_colaborador.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
    if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000) 
      throw new LyceumException(getErrorMessage("lyceum.ly_colaborador.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
    if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000) 
      throw new LyceumException(getErrorMessage("lyceum.ly_colaborador.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
    if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000) 
      throw new LyceumException(getErrorMessage("lyceum.ly_colaborador.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
    if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000) 
      throw new LyceumException(getErrorMessage("lyceum.ly_colaborador.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
    if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000) 
      throw new LyceumException(getErrorMessage("lyceum.ly_colaborador.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
  }

  /**
   * Picks which entity state is checked for each operation. An operation value other than the
   * three shown runs no checks at all.
   */
  @Override
  protected void validarCampos(Ly_colaborador entidadeVelha, Ly_colaborador entidadeNova, OperacaoDAO operacao) {
    // Insertion has no prior state, so only the incoming entity is checked.
    if(operacao == OperacaoDAO.INSERCAO) {
      validarNull(entidadeNova, false);
      validarTamanhoCampos(entidadeNova);
    } else if (operacao == OperacaoDAO.REMOCAO){ 
      // Removal has only the stored state, so only the old entity is checked.
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);
    } else if(operacao == OperacaoDAO.ALTERACAO){
      // In an alteration the new entity is checked before the old one, so an error in the new
      // values is reported first.
      validarNull(entidadeNova, true);
      validarTamanhoCampos(entidadeNova);
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);
    }
  }

  /**
   * The existence rule differs by operation. Removal needs an existing key, alteration needs the
   * new key to exist when one is given, and insertion needs the new key to be absent.
   */
  @Override
  protected void validarPrimaryKey(Ly_colaborador entidadeVelha, Ly_colaborador entidadeNova, OperacaoDAO operacao) {
    if( operacao == OperacaoDAO.REMOCAO ) {
    // A null key is rejected on removal, the same way as a key that is not found in the
    // repository.
    if( entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_colaborador.class) )
      throw new LyceumException(getErrorMessage("lyceum.ly_colaborador.cadastro.colaborador.nao.cadastrado"));
    } else if( operacao == OperacaoDAO.ALTERACAO ) {
    // A null key on alteration skips the lookup entirely and passes.
    if( entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_colaborador.class) )
      throw new LyceumException(getErrorMessage("lyceum.ly_colaborador.cadastro.colaborador.nao.cadastrado"));
    } else if( operacao == OperacaoDAO.INSERCAO ) {
    // Insertion fails only when a non-null key is already stored. A null key is allowed through
    // this check.
    if( entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_colaborador.class) )
      throw new LyceumException(getErrorMessage("lyceum.ly_colaborador.cadastro.colaborador.ja.cadastrado"));
    }
  }

  /**
   * Confirms that the pessoa on an inserted or altered row exists in LY_PESSOA. Removal never
   * reaches the query.
   */
  protected void validarForeignKeyFkLyColabPessoa(Ly_colaborador entidadeVelha, Ly_colaborador entidadeNova,OperacaoDAO operacao) {
    if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
      // A null pessoa skips the lookup. validarNull rejects that case separately before it could
      // be stored.
      if(entidadeNova.getPessoa() == null) return;
      // pessoa inalterada na alteracao dispensa nova verificacao
      if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getPessoa().equals(entidadeVelha.getPessoa())) return;
      // The query uses a named parameter bound from the map below, so the pessoa value is never
      // concatenated into the SQL text.
      String query = " SELECT DISTINCT 1 FROM LY_PESSOA WHERE  LY_PESSOA.PESSOA = :pessoa ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("pessoa",entidadeNova.getPessoa());
      // The message key includes the lower-cased operation text. It matches a getErrorMessage
      // branch only when that text is "insercao" or "alteracao"; any other value returns the key
      // itself as the message.
      if(!getRepositorio().existeRegistroSql(query.toString(), params))
        throw new LyceumException(getErrorMessage("lyceum.ly_colaborador.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.pessoa.associado.a.colaborador"));
    }
  }
  /**
   * This is the only foreign-key check wired in, so any new outgoing reference needs its own
   * method called here.
   */
  @Override
  protected void validarForeignKey(Ly_colaborador entidadeVelha, Ly_colaborador entidadeNova, OperacaoDAO operacao) {
    validarForeignKeyFkLyColabPessoa(entidadeVelha, entidadeNova, operacao);
  }


  /**
   * Blocks removing a colaborador while any LY_CANDIDATO row references it. Other operations pass
   * through without a query.
   */
  protected void validarReferenceFkLyCandColab(Ly_colaborador entidadeVelha, Ly_colaborador entidadeNova, OperacaoDAO operacao) {
    if(operacao == OperacaoDAO.REMOCAO) {
      // The lookup uses the old entity's colaborador, because on removal the stored key is the one
      // that other rows reference.
      String query = " SELECT DISTINCT 1 FROM LY_CANDIDATO WHERE  LY_CANDIDATO.COLABORADOR = :colaborador ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("colaborador",entidadeVelha.getColaborador());
      // The removal stops when at least one referencing row is found. For example, a single
      // candidate row with this colaborador is enough to block it.
      if(getRepositorio().existeRegistroSql(query.toString(), params))
        throw new LyceumException(getErrorMessage("lyceum.ly_colaborador.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.colaborador.associado.a.candidato"));
    }
  }

  /**
   * Same rule as validarReferenceFkLyCandColab, here applied to LY_COLABORADOR_VEST rows.
   */
  protected void validarReferenceFkLyColabVestLyColab(Ly_colaborador entidadeVelha, Ly_colaborador entidadeNova, OperacaoDAO operacao) {
    if(operacao == OperacaoDAO.REMOCAO) {
      String query = " SELECT DISTINCT 1 FROM LY_COLABORADOR_VEST WHERE  LY_COLABORADOR_VEST.COLABORADOR = :colaborador ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("colaborador",entidadeVelha.getColaborador());
      if(getRepositorio().existeRegistroSql(query.toString(), params))
        throw new LyceumException(getErrorMessage("lyceum.ly_colaborador.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.colaborador.associado.a.colaboradorvest"));
    }
  }
  /**
   * Runs both reference checks in order, so a colaborador referenced by both tables reports the
   * candidate message.
   */
  @Override
  protected void validarReferencias(Ly_colaborador entidadeVelha, Ly_colaborador entidadeNova, OperacaoDAO operacao) {
    validarReferenceFkLyCandColab(entidadeVelha, entidadeNova, operacao);
    validarReferenceFkLyColabVestLyColab(entidadeVelha, entidadeNova, operacao);
  }

  /**
   * Returns null when the procedure does not exist. Otherwise it returns the text the procedure
   * places in parameter 1.
   */
  @Override
  protected String executePrI( Ly_colaborador entidade ) {
    if(!existeEP("a_APrI_LY_COLABORADOR")) return null;

    // The connection comes from the repository and is not closed here. Only the statement is
    // closed, by the try-with-resources block.
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_COLABORADOR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      // Fifteen placeholders: the error slot, then the fourteen columns in the same order as
      // getDefinicaoColunas.
      // Slot 1 goes in as null and is registered below as the error output. Its text is what this
      // method returns.
      stmt.setString(1, null);
      stmt.setString(2, entidade.getColaborador());
      // Pessoa is sent as a NUMERIC through BigDecimal, with null passed as SQL NULL. For example,
      // 12345 is sent as 12345.
      stmt.setBigDecimal(3, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null);
      stmt.setString(4, entidade.getMunicipio_atuacao());
      stmt.setString(5, entidade.getAtivo());
      stmt.setString(6, entidade.getFl_field_01());
      stmt.setString(7, entidade.getFl_field_02());
      stmt.setString(8, entidade.getFl_field_03());
      stmt.setString(9, entidade.getFl_field_04());
      stmt.setString(10, entidade.getFl_field_05());
      stmt.setString(11, entidade.getFl_field_06());
      stmt.setString(12, entidade.getFl_field_07());
      stmt.setString(13, entidade.getFl_field_08());
      stmt.setString(14, entidade.getFl_field_09());
      stmt.setString(15, entidade.getFl_field_10());

      // Slots 2 to 15 are also registered as outputs. This lets the procedure rewrite any column
      // before the values are copied back into the entity below.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(5, java.sql.Types.CHAR);
      stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
      stmt.execute();
      // Read after execute, this holds whatever the procedure wrote to slot 1, including null.
      erro = stmt.getString(1);

      entidade.setColaborador(stmt.getString(2));
      // getLong gives 0 when the output is SQL NULL, so a null pessoa comes back into the entity
      // as 0.
      entidade.setPessoa(stmt.getLong(3));
      entidade.setMunicipio_atuacao(stmt.getString(4));
      entidade.setAtivo(stmt.getString(5));
      entidade.setFl_field_01(stmt.getString(6));
      entidade.setFl_field_02(stmt.getString(7));
      entidade.setFl_field_03(stmt.getString(8));
      entidade.setFl_field_04(stmt.getString(9));
      entidade.setFl_field_05(stmt.getString(10));
      entidade.setFl_field_06(stmt.getString(11));
      entidade.setFl_field_07(stmt.getString(12));
      entidade.setFl_field_08(stmt.getString(13));
      entidade.setFl_field_09(stmt.getString(14));
      entidade.setFl_field_10(stmt.getString(15));
      return erro;

    } catch (SQLException e) {
      // Both branches wrap the SQLException message in a TechneApplicationException, so callers
      // see the same type of exception whatever the error code.
      if(e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage());
	  throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Binds the same fifteen parameters as executePrI, but only slot 1 is registered as an output.
   * The entity is therefore left unchanged by this call.
   */
  @Override
  protected String executePoI( Ly_colaborador entidade ) {
    // A missing procedure returns null, the same result as a procedure that leaves slot 1 empty.
    if(!existeEP("a_APoI_LY_COLABORADOR")) return null;

    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_COLABORADOR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidade.getColaborador());
      stmt.setBigDecimal(3, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null);
      stmt.setString(4, entidade.getMunicipio_atuacao());
      stmt.setString(5, entidade.getAtivo());
      stmt.setString(6, entidade.getFl_field_01());
      stmt.setString(7, entidade.getFl_field_02());
      stmt.setString(8, entidade.getFl_field_03());
      stmt.setString(9, entidade.getFl_field_04());
      stmt.setString(10, entidade.getFl_field_05());
      stmt.setString(11, entidade.getFl_field_06());
      stmt.setString(12, entidade.getFl_field_07());
      stmt.setString(13, entidade.getFl_field_08());
      stmt.setString(14, entidade.getFl_field_09());
      stmt.setString(15, entidade.getFl_field_10());

      // Only the error slot is read back after execution, so nothing else from the procedure
      // reaches the entity.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.execute();
	  erro = stmt.getString(1);
      return erro;

    } catch (SQLException e) {
      if(e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage());
	  throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * The argument order is new entity first, then old entity, while the procedure receives the old
   * values before the new ones. Returns null when the procedure does not exist.
   */
  @Override
  protected String executePrU( Ly_colaborador entidadeNova, Ly_colaborador entidadeVelha ) {
    if(!existeEP("a_APrU_LY_COLABORADOR")) return null;

    Connection conn = getRepositorio().getConnection();
    String erro = "";
    // The twenty-nine placeholders are laid out as the error slot, then fourteen old values, then
    // fourteen new values, each half in catalogue order.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_COLABORADOR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      // Slots 2 to 15 carry the old entity and are inputs only. No output is registered for them,
      // so whatever the procedure does to them is not read back.
      stmt.setString(2, entidadeVelha.getColaborador());
      stmt.setBigDecimal(3, entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa()) : null);
      stmt.setString(4, entidadeVelha.getMunicipio_atuacao());
      stmt.setString(5, entidadeVelha.getAtivo());
      stmt.setString(6, entidadeVelha.getFl_field_01());
      stmt.setString(7, entidadeVelha.getFl_field_02());
      stmt.setString(8, entidadeVelha.getFl_field_03());
      stmt.setString(9, entidadeVelha.getFl_field_04());
      stmt.setString(10, entidadeVelha.getFl_field_05());
      stmt.setString(11, entidadeVelha.getFl_field_06());
      stmt.setString(12, entidadeVelha.getFl_field_07());
      stmt.setString(13, entidadeVelha.getFl_field_08());
      stmt.setString(14, entidadeVelha.getFl_field_09());
      stmt.setString(15, entidadeVelha.getFl_field_10());
      // Slots 16 to 29 carry the new entity in the same column order, each offset by 14 from its
      // old counterpart.
      stmt.setString(16, entidadeNova.getColaborador());
      stmt.setBigDecimal(17, entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa()) : null);
      stmt.setString(18, entidadeNova.getMunicipio_atuacao());
      stmt.setString(19, entidadeNova.getAtivo());
      stmt.setString(20, entidadeNova.getFl_field_01());
      stmt.setString(21, entidadeNova.getFl_field_02());
      stmt.setString(22, entidadeNova.getFl_field_03());
      stmt.setString(23, entidadeNova.getFl_field_04());
      stmt.setString(24, entidadeNova.getFl_field_05());
      stmt.setString(25, entidadeNova.getFl_field_06());
      stmt.setString(26, entidadeNova.getFl_field_07());
      stmt.setString(27, entidadeNova.getFl_field_08());
      stmt.setString(28, entidadeNova.getFl_field_09());
      stmt.setString(29, entidadeNova.getFl_field_10());

      // Slot 1 and slots 16 to 29 are registered as outputs, so the procedure can adjust only the
      // new values.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(19, java.sql.Types.CHAR);
      stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);

      // Writes the possibly rewritten new values back into entidadeNova. The entidadeVelha object
      // is not touched.
      entidadeNova.setColaborador(stmt.getString(16));
      // As in executePrI, a SQL NULL pessoa from slot 17 arrives as 0.
      entidadeNova.setPessoa(stmt.getLong(17));
      entidadeNova.setMunicipio_atuacao(stmt.getString(18));
      entidadeNova.setAtivo(stmt.getString(19));
      entidadeNova.setFl_field_01(stmt.getString(20));
      entidadeNova.setFl_field_02(stmt.getString(21));
      entidadeNova.setFl_field_03(stmt.getString(22));
      entidadeNova.setFl_field_04(stmt.getString(23));
      entidadeNova.setFl_field_05(stmt.getString(24));
      entidadeNova.setFl_field_06(stmt.getString(25));
      entidadeNova.setFl_field_07(stmt.getString(26));
      entidadeNova.setFl_field_08(stmt.getString(27));
      entidadeNova.setFl_field_09(stmt.getString(28));
      entidadeNova.setFl_field_10(stmt.getString(29));
      return erro;

    } catch (SQLException e) {
      if(e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage());
	  throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Uses the same old-then-new layout as executePrU, but reads back only slot 1. Neither entity is
   * modified.
   */
  @Override
  protected String executePoU( Ly_colaborador entidadeNova, Ly_colaborador entidadeVelha ) {
    if(!existeEP("a_APoU_LY_COLABORADOR")) return null;

    Connection conn = getRepositorio().getConnection();
    String erro = "";
    // The placeholder count must stay at twenty-nine to match the parameters bound below.
    try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_COLABORADOR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidadeVelha.getColaborador());
      stmt.setBigDecimal(3, entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa()) : null);
      stmt.setString(4, entidadeVelha.getMunicipio_atuacao());
      stmt.setString(5, entidadeVelha.getAtivo());
      stmt.setString(6, entidadeVelha.getFl_field_01());
      stmt.setString(7, entidadeVelha.getFl_field_02());
      stmt.setString(8, entidadeVelha.getFl_field_03());
      stmt.setString(9, entidadeVelha.getFl_field_04());
      stmt.setString(10, entidadeVelha.getFl_field_05());
      stmt.setString(11, entidadeVelha.getFl_field_06());
      stmt.setString(12, entidadeVelha.getFl_field_07());
      stmt.setString(13, entidadeVelha.getFl_field_08());
      stmt.setString(14, entidadeVelha.getFl_field_09());
      stmt.setString(15, entidadeVelha.getFl_field_10());
      stmt.setString(16, entidadeNova.getColaborador());
      stmt.setBigDecimal(17, entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa()) : null);
      stmt.setString(18, entidadeNova.getMunicipio_atuacao());
      stmt.setString(19, entidadeNova.getAtivo());
      stmt.setString(20, entidadeNova.getFl_field_01());
      stmt.setString(21, entidadeNova.getFl_field_02());
      stmt.setString(22, entidadeNova.getFl_field_03());
      stmt.setString(23, entidadeNova.getFl_field_04());
      stmt.setString(24, entidadeNova.getFl_field_05());
      stmt.setString(25, entidadeNova.getFl_field_06());
      stmt.setString(26, entidadeNova.getFl_field_07());
      stmt.setString(27, entidadeNova.getFl_field_08());
      stmt.setString(28, entidadeNova.getFl_field_09());
      stmt.setString(29, entidadeNova.getFl_field_10());

      // Only the error text is retrieved, so any changes the procedure makes to slots 2 to 29 are
      // not read.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.execute();
	  erro = stmt.getString(1);
      return erro;

    } catch (SQLException e) {
      if(e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage());
	  throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Mirrors executePrI with the delete procedure. The entity is passed in and then refreshed from
   * slots 2 to 15.
   */
  @Override
  protected String executePrD( Ly_colaborador entidade ) {
    if(!existeEP("a_APrD_LY_COLABORADOR")) return null;

    Connection conn = getRepositorio().getConnection();
    String erro = "";
    // Uses the same fifteen-slot layout as the insert procedures, with the error slot first and
    // then the catalogue columns.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_COLABORADOR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidade.getColaborador());
      stmt.setBigDecimal(3, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null);
      stmt.setString(4, entidade.getMunicipio_atuacao());
      stmt.setString(5, entidade.getAtivo());
      stmt.setString(6, entidade.getFl_field_01());
      stmt.setString(7, entidade.getFl_field_02());
      stmt.setString(8, entidade.getFl_field_03());
      stmt.setString(9, entidade.getFl_field_04());
      stmt.setString(10, entidade.getFl_field_05());
      stmt.setString(11, entidade.getFl_field_06());
      stmt.setString(12, entidade.getFl_field_07());
      stmt.setString(13, entidade.getFl_field_08());
      stmt.setString(14, entidade.getFl_field_09());
      stmt.setString(15, entidade.getFl_field_10());

      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(5, java.sql.Types.CHAR);
      stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);

      entidade.setColaborador(stmt.getString(2));
      // A SQL NULL in slot 3 sets pessoa to 0 here as well.
      entidade.setPessoa(stmt.getLong(3));
      entidade.setMunicipio_atuacao(stmt.getString(4));
      entidade.setAtivo(stmt.getString(5));
      entidade.setFl_field_01(stmt.getString(6));
      entidade.setFl_field_02(stmt.getString(7));
      entidade.setFl_field_03(stmt.getString(8));
      entidade.setFl_field_04(stmt.getString(9));
      entidade.setFl_field_05(stmt.getString(10));
      entidade.setFl_field_06(stmt.getString(11));
      entidade.setFl_field_07(stmt.getString(12));
      entidade.setFl_field_08(stmt.getString(13));
      entidade.setFl_field_09(stmt.getString(14));
      entidade.setFl_field_10(stmt.getString(15));
      return erro;

    } catch (SQLException e) {
      if(e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage());
	  throw new TechneApplicationException(e.getMessage());
    }
  }

  /**
   * Like executePoI, this binds all columns but returns only the slot 1 text, or null when the
   * procedure does not exist.
   */
  @Override
  protected String executePoD( Ly_colaborador entidade ) {
    if(!existeEP("a_APoD_LY_COLABORADOR")) return null;

    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_COLABORADOR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setString(2, entidade.getColaborador());
      stmt.setBigDecimal(3, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null);
      stmt.setString(4, entidade.getMunicipio_atuacao());
      stmt.setString(5, entidade.getAtivo());
      stmt.setString(6, entidade.getFl_field_01());
      stmt.setString(7, entidade.getFl_field_02());
      stmt.setString(8, entidade.getFl_field_03());
      stmt.setString(9, entidade.getFl_field_04());
      stmt.setString(10, entidade.getFl_field_05());
      stmt.setString(11, entidade.getFl_field_06());
      stmt.setString(12, entidade.getFl_field_07());
      stmt.setString(13, entidade.getFl_field_08());
      stmt.setString(14, entidade.getFl_field_09());
      stmt.setString(15, entidade.getFl_field_10());

      // Slot 1 is the only output registered, so the entity keeps the values it had before the
      // call.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.execute();
	  erro = stmt.getString(1);
      return erro;

    } catch (SQLException e) {
      if(e.getErrorCode() > 50000)
        throw new TechneApplicationException(e.getMessage());
	  throw new TechneApplicationException(e.getMessage());
    }
  }

}

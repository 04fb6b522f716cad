/*
 * Maps the Ly_banner_loja entity onto the LY_BANNER_LOJA table as an abstract ServicoDAO subclass.
 * It supplies column metadata, resolves error codes into display text, checks required fields,
 * field lengths, primary key existence and the APLICACAO+ORDEM unique key for each OperacaoDAO,
 * and wraps the table's stored procedures in calls that pass entity values over JDBC. The
 * validation hooks and the execute* procedure wrappers are overrides that the base ServicoDAO is
 * expected to call. All of them share the repository from getRepositorio(), which provides the
 * connection, the existence queries and the PK lookups, and every validation failure is raised as
 * a LyceumException built through getErrorMessage.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_banner_loja;

/**
 * Generic over Ly_banner_loja, so the validation hooks and procedure wrappers receive typed
 * entities; being abstract, it is used through a subclass.
 */
public abstract class 	ServicoBannerLojaDAOBase
				    extends ServicoDAO<Ly_banner_loja> {

  /**
   * Table name as it also appears literally in the unique-key query and in the procedure names
   * below, so a rename must touch all of them.
   */
  public String getTabela() {
    return "LY_BANNER_LOJA";
  }

  /**
   * Metodo que retorna a definicao das colunas da tabela LY_BANNER_LOJA.
   *
   * @return a definicao das colunas da tabela LY_BANNER_LOJA.
   */
  public List<DataMap> getDefinicaoColunas() {
    // Builds eight column descriptors, each a DataMap with nomeColuna, tipoColuna and
    // tamanhoColuna, in table column order; the sizes 10, 100, 3 and 255 are the same limits
    // enforced by validarTamanhoCampos, so both places must change together.
    List<DataMap> listaColunas = new ArrayList<DataMap>();
    DataMap id_banner = new DataMap();
    id_banner.put("nomeColuna","ID_BANNER");
    id_banner.put("tipoColuna","T_NUMERO");
    id_banner.put("tamanhoColuna", 10);
    listaColunas.add(id_banner);
    DataMap descricao = new DataMap();
    descricao.put("nomeColuna","DESCRICAO");
    descricao.put("tipoColuna","T_ALFALARGE");
    descricao.put("tamanhoColuna", 100);
    listaColunas.add(descricao);
    DataMap ordem = new DataMap();
    ordem.put("nomeColuna","ORDEM");
    ordem.put("tipoColuna","T_NUMERO_PEQUENO");
    ordem.put("tamanhoColuna", 3);
    listaColunas.add(ordem);
    DataMap imagem = new DataMap();
    imagem.put("nomeColuna","IMAGEM");
    imagem.put("tipoColuna","image");
    // The image column has no real length limit here, and validarTamanhoCampos does not check
    // IMAGEM either.
    imagem.put("tamanhoColuna", Integer.MAX_VALUE);
    listaColunas.add(imagem);
    DataMap link = new DataMap();
    link.put("nomeColuna","LINK");
    link.put("tipoColuna","T_ALFA_HUGE");
    link.put("tamanhoColuna", 255);
    listaColunas.add(link);
    // The two date columns share the T_DATA type with size 23; neither date is checked for null or
    // length by the validators.
    DataMap dt_ini = new DataMap();
    dt_ini.put("nomeColuna","DT_INI");
    dt_ini.put("tipoColuna","T_DATA");
    dt_ini.put("tamanhoColuna", 23);
    listaColunas.add(dt_ini);
    DataMap dt_fim = new DataMap();
    dt_fim.put("nomeColuna","DT_FIM");
    dt_fim.put("tipoColuna","T_DATA");
    dt_fim.put("tamanhoColuna", 23);
    listaColunas.add(dt_fim);
    DataMap aplicacao = new DataMap();
    aplicacao.put("nomeColuna","APLICACAO");
    aplicacao.put("tipoColuna","T_ALFA_HUGE");
    aplicacao.put("tamanhoColuna", 255);
    listaColunas.add(aplicacao);
    return listaColunas;
  }

  /**
  * Metodo que retorna uma mensagem de erro de acordo com o codigo informado conforme arquivo de mensagens.
  *
  * @param codigoMensagem Codigo da mensagem de erro.
  * @return A mensagem de erro em texto.
  */
  public String getErrorMessage(String codigoMensagem) {
    // Each known code resolves to the MensagemLyceum text when the message file has an entry,
    // otherwise to a fixed Portuguese fallback; unknown codes fall through to the final return.
    if (codigoMensagem.equals("lyceum.ly_banner_loja.cadastro.campo.id_banner.nao.informado")) {
      // MensagemLyceum.get is treated as returning the code itself when no entry exists: if get
      // returns the key string unchanged, the fallback "Campo id_banner não informado." is used
      // instead.
      return (!codigoMensagem.equals(MensagemLyceum.get(codigoMensagem))?MensagemLyceum.get(codigoMensagem):"Campo id_banner não informado.");
    }
    else if (codigoMensagem.equals("lyceum.ly_banner_loja.cadastro.tamanho.campo.id_banner.nao.permitido")) {
      return (!codigoMensagem.equals(MensagemLyceum.get(codigoMensagem))?MensagemLyceum.get(codigoMensagem):"Tamanho do campo id_banner não permitido.");
    }
    else if (codigoMensagem.equals("lyceum.ly_banner_loja.cadastro.campo.descricao.nao.informado")) {
      return (!codigoMensagem.equals(MensagemLyceum.get(codigoMensagem))?MensagemLyceum.get(codigoMensagem):"Campo descricao não informado.");
    }
    else if (codigoMensagem.equals("lyceum.ly_banner_loja.cadastro.tamanho.campo.descricao.nao.permitido")) {
      return (!codigoMensagem.equals(MensagemLyceum.get(codigoMensagem))?MensagemLyceum.get(codigoMensagem):"Tamanho do campo descricao não permitido.");
    }
    else if (codigoMensagem.equals("lyceum.ly_banner_loja.cadastro.campo.ordem.nao.informado")) {
      return (!codigoMensagem.equals(MensagemLyceum.get(codigoMensagem))?MensagemLyceum.get(codigoMensagem):"Campo ordem não informado.");
    }
    else if (codigoMensagem.equals("lyceum.ly_banner_loja.cadastro.tamanho.campo.ordem.nao.permitido")) {
      return (!codigoMensagem.equals(MensagemLyceum.get(codigoMensagem))?MensagemLyceum.get(codigoMensagem):"Tamanho do campo ordem não permitido.");
    }
    else if (codigoMensagem.equals("lyceum.ly_banner_loja.cadastro.campo.imagem.nao.informado")) {
      return (!codigoMensagem.equals(MensagemLyceum.get(codigoMensagem))?MensagemLyceum.get(codigoMensagem):"Campo imagem não informado.");
    }
    else if (codigoMensagem.equals("lyceum.ly_banner_loja.cadastro.tamanho.campo.imagem.nao.permitido")) {
      return (!codigoMensagem.equals(MensagemLyceum.get(codigoMensagem))?MensagemLyceum.get(codigoMensagem):"Tamanho do campo imagem não permitido.");
    }
    else if (codigoMensagem.equals("lyceum.ly_banner_loja.cadastro.tamanho.campo.link.nao.permitido")) {
      return (!codigoMensagem.equals(MensagemLyceum.get(codigoMensagem))?MensagemLyceum.get(codigoMensagem):"Tamanho do campo link não permitido.");
    }
    else if (codigoMensagem.equals("lyceum.ly_banner_loja.cadastro.campo.aplicacao.nao.informado")) {
      return (!codigoMensagem.equals(MensagemLyceum.get(codigoMensagem))?MensagemLyceum.get(codigoMensagem):"Campo aplicacao não informado.");
    }
    else if (codigoMensagem.equals("lyceum.ly_banner_loja.cadastro.tamanho.campo.aplicacao.nao.permitido")) {
      return (!codigoMensagem.equals(MensagemLyceum.get(codigoMensagem))?MensagemLyceum.get(codigoMensagem):"Tamanho do campo aplicacao não permitido.");
    }
    else if (codigoMensagem.equals("lyceum.ly_banner_loja.cadastro.bannerloja.nao.cadastrado")) {
      return (!codigoMensagem.equals(MensagemLyceum.get(codigoMensagem))?MensagemLyceum.get(codigoMensagem):"BannerLoja não cadastrado.");
    }
    else if (codigoMensagem.equals("lyceum.ly_banner_loja.cadastro.bannerloja.ja.cadastrado")) {
      return (!codigoMensagem.equals(MensagemLyceum.get(codigoMensagem))?MensagemLyceum.get(codigoMensagem):"BannerLoja já cadastrado.");
    }
    else if (codigoMensagem.equals("lyceum.ly_banner_loja.cadastro.bannerloja.uqlybannerlojaaplicacaoordem.ja.cadastrado")) {
      return (!codigoMensagem.equals(MensagemLyceum.get(codigoMensagem))?MensagemLyceum.get(codigoMensagem):"Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: APLICACAO,ORDEM");
    }
    // Any unmatched code, e.g. a misspelled key, is returned as-is, so callers always get non-null
    // text for a non-null code; a null code throws NullPointerException at the first equals.
    return codigoMensagem;
  }

  
/**
  * Verificar se os campos de Ly_banner_loja não possuem valores Nulls em suas colunas configuradas como not null.
  *
  * @param entidade a ser verificada.
  */
  protected void validarNull(Ly_banner_loja entidade, boolean validaIdentity) {
    // The id is only required when validaIdentity is true; validarCampos passes false for inserts,
    // so a new banner may arrive without an id while descricao, ordem, imagem and aplicacao are
    // still mandatory.
    if ( Validacoes.ehNullOuVazio( entidade.getId_banner()) && validaIdentity )
      throw new LyceumException( getErrorMessage("lyceum.ly_banner_loja.cadastro.campo.id_banner.nao.informado"));
    // Checks run in column order and stop at the first failure, so only one missing field is
    // reported per call; link and the two dates are optional.
    if ( Validacoes.ehNullOuVazio( entidade.getDescricao()) )
      throw new LyceumException( getErrorMessage("lyceum.ly_banner_loja.cadastro.campo.descricao.nao.informado"));
    if ( Validacoes.ehNullOuVazio( entidade.getOrdem()) )
      throw new LyceumException( getErrorMessage("lyceum.ly_banner_loja.cadastro.campo.ordem.nao.informado"));
    if ( Validacoes.ehNullOuVazio( entidade.getImagem()) )
      throw new LyceumException( getErrorMessage("lyceum.ly_banner_loja.cadastro.campo.imagem.nao.informado"));
    if ( Validacoes.ehNullOuVazio( entidade.getAplicacao()) )
      throw new LyceumException( getErrorMessage("lyceum.ly_banner_loja.cadastro.campo.aplicacao.nao.informado"));
  }

  /**
  * Verificar se os campos de Ly_banner_loja estao de acordo com o tamanho definido em suas colunas.
  *
  * @param entidade a ser verificada.
  */
  protected void validarTamanhoCampos(Ly_banner_loja entidade) {
    // Numeric limits are measured on the decimal string, e.g. 12345678901 has 11 characters and
    // fails the 10-character limit.
    if (entidade.getId_banner() != null && entidade.getId_banner().toString().length() > 10)
      throw new LyceumException( getErrorMessage("lyceum.ly_banner_loja.cadastro.tamanho.campo.id_banner.nao.permitido"));
    if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100)
      throw new LyceumException( getErrorMessage("lyceum.ly_banner_loja.cadastro.tamanho.campo.descricao.nao.permitido"));
    // The minus sign counts toward the length: 999 passes, 1000 fails, and -12 (three characters)
    // passes while -123 fails.
    if (entidade.getOrdem() != null && entidade.getOrdem().toString().length() > 3)
      throw new LyceumException( getErrorMessage("lyceum.ly_banner_loja.cadastro.tamanho.campo.ordem.nao.permitido"));
    // Text lengths are counted in Java chars, matching the 255 declared for LINK and APLICACAO in
    // getDefinicaoColunas.
    if (entidade.getLink() != null && entidade.getLink().length() > 255)
      throw new LyceumException( getErrorMessage("lyceum.ly_banner_loja.cadastro.tamanho.campo.link.nao.permitido"));
    if (entidade.getAplicacao() != null && entidade.getAplicacao().length() > 255)
      throw new LyceumException( getErrorMessage("lyceum.ly_banner_loja.cadastro.tamanho.campo.aplicacao.nao.permitido"));
  }

  @Override
  protected void validarCampos(Ly_banner_loja entidadeVelha, Ly_banner_loja entidadeNova, OperacaoDAO operacao) {
    // Inserts validate only the new entity and skip the id requirement; operations other than the
    // three handled here get no field validation.
    if (operacao == OperacaoDAO.INSERCAO) {
      validarNull(entidadeNova, false);
      validarTamanhoCampos(entidadeNova);
    } else if (operacao == OperacaoDAO.REMOCAO) {
      // Removals validate the old entity, including its id, since that row is what gets deleted.
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);
    } else if (operacao == OperacaoDAO.ALTERACAO) {
      // Updates require both the new and the old entity to be complete and within size, new first,
      // so a problem in the new values is reported before one in the old.
      validarNull(entidadeNova, true);
      validarTamanhoCampos(entidadeNova);
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);
    }
  }

  @Override
  protected void validarPrimaryKey(Ly_banner_loja entidadeVelha, 
                                   Ly_banner_loja entidadeNova, 
                                   OperacaoDAO operacao) {
    // Removal fails when the old entity has no PK or the repository finds no row for it; inserts
    // get no PK check here.
    if (operacao == OperacaoDAO.REMOCAO) {
      if (entidadeVelha.getPK() ==  null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_banner_loja.class))
        throw new LyceumException(getErrorMessage("lyceum.ly_banner_loja.cadastro.bannerloja.nao.cadastrado"));
    } else if (operacao == OperacaoDAO.ALTERACAO) {
      // On update the existence check only runs when the new entity has a PK; a null PK passes
      // this step unchecked.
      if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_banner_loja.class))
        throw new LyceumException(getErrorMessage("lyceum.ly_banner_loja.cadastro.bannerloja.nao.cadastrado"));
    }
  }

  /**
  * Verificar se BannerLoja esta obedecendo a unique key aplicacao e ordem
  *
  * @param entidadeVelha a ser atualizada ou removida.
  * @param entidadeNova a ser inserida ou atualizada.
  * @param operacao corrente.
  */
  protected void validarUniqueKeyUqLyBannerLojaAplicacaoOrdem(Ly_banner_loja entidadeVelha, 
                                                              Ly_banner_loja entidadeNova, 
                                                              OperacaoDAO operacao) {
    // Se ja existir registro com a mesma aplicacao e ordem, erro
    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
      // On update the query is skipped when the key is unchanged; aplicacao compares
      // case-insensitively, so old "LOJA" and new "loja" with the same ordem 1 count as unchanged
      // and return here.
      if (operacao == OperacaoDAO.ALTERACAO)
        if (
            (entidadeVelha.getAplicacao() == null && entidadeNova.getAplicacao() == null || entidadeVelha.getAplicacao() != null && entidadeVelha.getAplicacao().equalsIgnoreCase(entidadeNova.getAplicacao())) &&
            (entidadeVelha.getOrdem() == null && entidadeNova.getOrdem() == null || entidadeVelha.getOrdem() != null && entidadeVelha.getOrdem().equals(entidadeNova.getOrdem())) 
           ) return;
      // Any row with the new aplicacao and ordem makes the query return a result; values are bound
      // through named parameters rather than concatenated.
      StringBuilder query = 
              new StringBuilder(" SELECT DISTINCT 1"
                               )
              .append(" FROM LY_BANNER_LOJA")
              .append(" WHERE ")
              .append(" APLICACAO = :aplicacao ")
              .append(" AND ")
              .append(" ORDEM = :ordem ");
      // Both parameters come from the new entity, so for an update that changes ordem from 1 to 2
      // the search is for the new pair with ordem 2.
      Map<String,Object> params = new HashMap<String,Object>();
      params.put("aplicacao", entidadeNova.getAplicacao());
      params.put("ordem", entidadeNova.getOrdem());
      // A match means the pair is already taken by some row, and the conflict message naming
      // APLICACAO,ORDEM is raised.
      if (getRepositorio().existeRegistroSql(query.toString(), params))
        throw new LyceumException(getErrorMessage("lyceum.ly_banner_loja.cadastro.bannerloja.uqlybannerlojaaplicacaoordem.ja.cadastrado"));
    }
    }

  @Override
  protected void validarUniqueKey(Ly_banner_loja entidadeVelha, 
                                  Ly_banner_loja entidadeNova, 
                                  OperacaoDAO operacao) {
    // This table has a single unique key, so the general hook delegates only to the
    // APLICACAO+ORDEM check.
    validarUniqueKeyUqLyBannerLojaAplicacaoOrdem(entidadeVelha, entidadeNova, operacao);
  }

  @Override
  protected String executePrI(Ly_banner_loja entidade) {
    // When existeEP reports the procedure absent, null is returned and no database call is made; a
    // non-null return carries whatever text the procedure put in parameter 1.
    if (!existeEP("a_APrI_LY_BANNER_LOJA")) return null;
    // The connection belongs to the repository and is not closed here; the try-with-resources
    // closes only the statement.
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    // Parameter 1 is the message slot and parameters 2 to 9 carry the eight columns in the same
    // order as getDefinicaoColunas.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_BANNER_LOJA(?,?,?,?,?,?,?,?,?)}")) {
      // Parameter 1 is sent as null and registered as an output below, so it only returns a value.
      stmt.setString(1, null);
      // Numeric fields travel as BigDecimal to match the NUMERIC output registration; a null field
      // is sent as SQL NULL.
      stmt.setBigDecimal(2, entidade.getId_banner() != null ? new BigDecimal(entidade.getId_banner()) : null);
      stmt.setString(3, entidade.getDescricao());
      stmt.setBigDecimal(4, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null);
      stmt.setBytes(5, entidade.getImagem());
      stmt.setString(6, entidade.getLink());
      // Dates are sent as java.sql.Timestamp built from the same millisecond value.
      stmt.setTimestamp(7, entidade.getDt_ini() != null ? new java.sql.Timestamp(entidade.getDt_ini().getTime()) : null);
      stmt.setTimestamp(8, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
      stmt.setString(9, entidade.getAplicacao());
      // Registering 2 to 9 as outputs makes them in/out, letting the procedure rewrite any column
      // value before the row is stored.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(5, java.sql.Types.LONGVARBINARY);
      stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
      stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
      stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
      // Outputs can only be read after execute; reading them earlier fails.
      stmt.execute();
      // Whatever the procedure leaves in parameter 1 replaces the initial empty string and becomes
      // the return value.
      erro = stmt.getString(1);
      // Every column of the entity is overwritten with the procedure's output; per JDBC, getLong
      // and getShort return 0 for SQL NULL, so a null id or ordem comes back as 0.
      entidade.setId_banner(stmt.getLong(2));
      entidade.setDescricao(stmt.getString(3));
      // ORDEM is read back as a short, consistent with its 3-digit limit.
      entidade.setOrdem(stmt.getShort(4));
      entidade.setImagem(stmt.getBytes(5));
      entidade.setLink(stmt.getString(6));
      entidade.setDt_ini(stmt.getTimestamp(7));
      entidade.setDt_fim(stmt.getTimestamp(8));
      entidade.setAplicacao(stmt.getString(9));
    } catch (SQLException e) {
      // Both branches wrap the driver message in a TechneApplicationException, so the error code
      // does not change the outcome.
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
    // Returns the procedure's message text, which may itself be null if parameter 1 was left
    // empty.
    return erro;
  }

  @Override
  protected String executePoI(Ly_banner_loja entidade) {
    // Same parameter layout as executePrI, but only parameter 1 is read back; the entity is left
    // unchanged.
    if (!existeEP("a_APoI_LY_BANNER_LOJA")) return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_BANNER_LOJA(?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setBigDecimal(2, entidade.getId_banner() != null ? new BigDecimal(entidade.getId_banner()) : null);
      stmt.setString(3, entidade.getDescricao());
      stmt.setBigDecimal(4, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null);
      stmt.setBytes(5, entidade.getImagem());
      stmt.setString(6, entidade.getLink());
      stmt.setTimestamp(7, entidade.getDt_ini() != null ? new java.sql.Timestamp(entidade.getDt_ini().getTime()) : null);
      stmt.setTimestamp(8, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
      stmt.setString(9, entidade.getAplicacao());
      // Parameters 2 to 9 stay input-only here, so nothing the procedure does to them reaches the
      // entity.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      // Any SQLException from this call, whatever its code, surfaces as TechneApplicationException
      // with the driver's message.
      stmt.execute();
      erro = stmt.getString(1);
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
    return erro;
  }

  @Override
  protected String executePrU(Ly_banner_loja entidadeNova, Ly_banner_loja entidadeVelha) {
    // The update procedure gets both row images, so it can compare old and new values; absent
    // procedure means null and no call.
    if (!existeEP("a_APrU_LY_BANNER_LOJA")) return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    // Seventeen parameters: 1 is the message, 2 to 9 the old row and 10 to 17 the new row, each
    // group in column order.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_BANNER_LOJA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      // The old row is input-only: it is never registered as output, so entidadeVelha is not
      // modified by this call.
      stmt.setBigDecimal(2, entidadeVelha.getId_banner() != null ? new BigDecimal(entidadeVelha.getId_banner()) : null);
      stmt.setString(3, entidadeVelha.getDescricao());
      stmt.setBigDecimal(4, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem()) : null);
      stmt.setBytes(5, entidadeVelha.getImagem());
      stmt.setString(6, entidadeVelha.getLink());
      stmt.setTimestamp(7, entidadeVelha.getDt_ini() != null ? new java.sql.Timestamp(entidadeVelha.getDt_ini().getTime()) : null);
      stmt.setTimestamp(8, entidadeVelha.getDt_fim() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null);
      stmt.setString(9, entidadeVelha.getAplicacao());

      // The new row starts at 10 and these eight slots are registered as outputs below, so the
      // procedure may rewrite the values being saved.
      stmt.setBigDecimal(10, entidadeNova.getId_banner() != null ? new BigDecimal(entidadeNova.getId_banner()) : null);
      stmt.setString(11, entidadeNova.getDescricao());
      stmt.setBigDecimal(12, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem()) : null);
      stmt.setBytes(13, entidadeNova.getImagem());
      stmt.setString(14, entidadeNova.getLink());
      stmt.setTimestamp(15, entidadeNova.getDt_ini() != null ? new java.sql.Timestamp(entidadeNova.getDt_ini().getTime()) : null);
      stmt.setTimestamp(16, entidadeNova.getDt_fim() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null);
      stmt.setString(17, entidadeNova.getAplicacao());
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      // Only the new-row slots 10 to 17 become in/out, mirroring executePrI's 2 to 9.
      stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(13, java.sql.Types.LONGVARBINARY);
      stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(15, java.sql.Types.TIMESTAMP);
      stmt.registerOutParameter(16, java.sql.Types.TIMESTAMP);
      stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
      
      stmt.execute();
      erro = stmt.getString(1);
      // The new entity is refreshed from slots 10 to 17; as in executePrI, a SQL NULL id or ordem
      // reads back as 0.
      entidadeNova.setId_banner(stmt.getLong(10));
      entidadeNova.setDescricao(stmt.getString(11));
      entidadeNova.setOrdem(stmt.getShort(12));
      entidadeNova.setImagem(stmt.getBytes(13));
      entidadeNova.setLink(stmt.getString(14));
      entidadeNova.setDt_ini(stmt.getTimestamp(15));
      entidadeNova.setDt_fim(stmt.getTimestamp(16));
      entidadeNova.setAplicacao(stmt.getString(17));
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
    return erro;
  }

  @Override
  protected String executePoU(Ly_banner_loja entidadeNova, Ly_banner_loja entidadeVelha) {
    // Same seventeen-parameter layout as executePrU, with only the message returned; neither
    // entity is changed.
    if (!existeEP("a_APoU_LY_BANNER_LOJA")) return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_BANNER_LOJA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      // The message slot is again sent as null and read back after execute.
      stmt.setString(1, null);
      stmt.setBigDecimal(2, entidadeVelha.getId_banner() != null ? new BigDecimal(entidadeVelha.getId_banner()) : null);
      stmt.setString(3, entidadeVelha.getDescricao());
      stmt.setBigDecimal(4, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem()) : null);
      stmt.setBytes(5, entidadeVelha.getImagem());
      stmt.setString(6, entidadeVelha.getLink());
      stmt.setTimestamp(7, entidadeVelha.getDt_ini() != null ? new java.sql.Timestamp(entidadeVelha.getDt_ini().getTime()) : null);
      stmt.setTimestamp(8, entidadeVelha.getDt_fim() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null);
      stmt.setString(9, entidadeVelha.getAplicacao());

      stmt.setBigDecimal(10, entidadeNova.getId_banner() != null ? new BigDecimal(entidadeNova.getId_banner()) : null);
      stmt.setString(11, entidadeNova.getDescricao());
      stmt.setBigDecimal(12, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem()) : null);
      stmt.setBytes(13, entidadeNova.getImagem());
      stmt.setString(14, entidadeNova.getLink());
      stmt.setTimestamp(15, entidadeNova.getDt_ini() != null ? new java.sql.Timestamp(entidadeNova.getDt_ini().getTime()) : null);
      stmt.setTimestamp(16, entidadeNova.getDt_fim() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null);
      stmt.setString(17, entidadeNova.getAplicacao());
      // Only parameter 1 is an output, so slots 2 to 17 are plain inputs for this procedure.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
    return erro;
  }

  @Override
  protected String executePrD(Ly_banner_loja entidade) {
    // Called with the row being deleted; absent procedure yields null and no database call.
    if (!existeEP("a_APrD_LY_BANNER_LOJA")) return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    // Same nine-parameter layout and in/out registration as executePrI, applied to the entity that
    // is about to be removed.
    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_BANNER_LOJA(?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setBigDecimal(2, entidade.getId_banner() != null ? new BigDecimal(entidade.getId_banner()) : null);
      stmt.setString(3, entidade.getDescricao());
      stmt.setBigDecimal(4, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null);
      stmt.setBytes(5, entidade.getImagem());
      stmt.setString(6, entidade.getLink());
      stmt.setTimestamp(7, entidade.getDt_ini() != null ? new java.sql.Timestamp(entidade.getDt_ini().getTime()) : null);
      stmt.setTimestamp(8, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
      stmt.setString(9, entidade.getAplicacao());
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(5, java.sql.Types.LONGVARBINARY);
      stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
      stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
      stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);
      // The entity being removed is overwritten with the procedure's outputs, so later steps see
      // those values; SQL NULL id or ordem becomes 0.
      entidade.setId_banner(stmt.getLong(2));
      entidade.setDescricao(stmt.getString(3));
      entidade.setOrdem(stmt.getShort(4));
      entidade.setImagem(stmt.getBytes(5));
      entidade.setLink(stmt.getString(6));
      entidade.setDt_ini(stmt.getTimestamp(7));
      entidade.setDt_fim(stmt.getTimestamp(8));
      entidade.setAplicacao(stmt.getString(9));
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
    return erro;
  }

  @Override
  protected String executePoD(Ly_banner_loja entidade) {
    // Mirrors executePoI for deletion: the row is passed in and only the message comes back,
    // leaving the entity as it was.
    if (!existeEP("a_APoD_LY_BANNER_LOJA")) return null;
    Connection conn = getRepositorio().getConnection();
    String erro = "";
    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_BANNER_LOJA(?,?,?,?,?,?,?,?,?)}")) {
      stmt.setString(1, null);
      stmt.setBigDecimal(2, entidade.getId_banner() != null ? new BigDecimal(entidade.getId_banner()) : null);
      stmt.setString(3, entidade.getDescricao());
      stmt.setBigDecimal(4, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null);
      stmt.setBytes(5, entidade.getImagem());
      stmt.setString(6, entidade.getLink());
      stmt.setTimestamp(7, entidade.getDt_ini() != null ? new java.sql.Timestamp(entidade.getDt_ini().getTime()) : null);
      stmt.setTimestamp(8, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
      stmt.setString(9, entidade.getAplicacao());
      // Only the message slot is registered, so the procedure's view of the deleted row cannot
      // flow back into the entity.
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.execute();
      erro = stmt.getString(1);
    } catch (SQLException e) {
      if (e.getErrorCode() > 50000) {
        throw new TechneApplicationException(e.getMessage());
      } else {
        throw new TechneApplicationException(e.getMessage());
      }
    }
    return erro;
  }

  
}

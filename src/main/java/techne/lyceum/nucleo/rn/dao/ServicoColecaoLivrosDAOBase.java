/*
 * Supplies the LY_COLECAO_LIVROS layer of a generic ServicoDAO: column metadata, message lookup,
 * field and key validation, a reference check against LY_CURRICULO, and optional database
 * procedure hooks. Each validation override throws a LyceumException carrying text from
 * getErrorMessage at the first rule the entity breaks, so callers see only one problem per
 * attempt. Each execute* override first asks existeEP whether its procedure exists and returns
 * null if not; otherwise it binds an error slot at position 1 followed by the entity's thirteen
 * string columns in a fixed order. The procedures run by executePrI, executePrU and executePrD may
 * rewrite column values, which are copied back into the entity, while the other three only return
 * the error slot. The size limits in validarTamanhoCampos repeat the tamanhoColuna values in
 * getDefinicaoColunas, so a column change must touch both, plus every positional procedure binding
 * below.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_colecao_livros;

/**
 * Declares no fields; all state it works on arrives as entity arguments or comes from the
 * repository returned by getRepositorio, so one instance can serve any number of entities.
 */
public abstract class ServicoColecaoLivrosDAOBase extends ServicoDAO<Ly_colecao_livros> {
  
  /**
   * The same table name is embedded in every procedure identifier called below, so renaming the
   * table here alone leaves those calls unchanged.
   */
  public String getTabela() {
    return "LY_COLECAO_LIVROS";
  }
  
  /**
   * Builds the column metadata as one DataMap per column, each with the keys nomeColuna,
   * tipoColuna and tamanhoColuna, in the same order the procedure calls bind the columns (key,
   * title, description, then the ten extra fields).
   */
  public List<DataMap> getDefinicaoColunas() 
  {
      
      // A fresh list and fresh maps are built on every call, so a caller that edits the result
      // cannot affect what later callers receive.
      List<DataMap> listaColunas = new ArrayList<DataMap>();

      // Key column; its size of 20 is the same limit validarTamanhoCampos enforces, and
      // validarNull requires it to be present.
      DataMap colecao_livros = new DataMap();
      colecao_livros.put("nomeColuna", "COLECAO_LIVROS");
      colecao_livros.put("tipoColuna", "T_CODIGO");
      // The size is stored as an autoboxed Integer, so readers of tamanhoColuna must cast to
      // Integer rather than String.
      colecao_livros.put("tamanhoColuna", 20);      
      listaColunas.add(colecao_livros);

      // Required column with a 500-character limit, matched by the check in validarTamanhoCampos.
      DataMap titulo = new DataMap();
      titulo.put("nomeColuna", "TITULO");
      titulo.put("tipoColuna", "T_ALFA500");
      titulo.put("tamanhoColuna", 500);      
      listaColunas.add(titulo);

      // Unlike the other columns, DESCRICAO's type is given as plain varchar rather than a T_ type
      // name; its size of 3000 is the largest limit in the table.
      DataMap descricao = new DataMap();
      descricao.put("nomeColuna", "DESCRICAO");
      descricao.put("tipoColuna", "varchar");
      descricao.put("tamanhoColuna", 3000);      
      listaColunas.add(descricao);

      // FL_FIELD_01 to FL_FIELD_10 share one definition: type T_ALFAEXTRALARGE and 2000
      // characters. validarNull does not require any of them, so each may be null.
      DataMap fl_field_01 = new DataMap();
      fl_field_01.put("nomeColuna", "FL_FIELD_01");
      fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
      fl_field_01.put("tamanhoColuna", 2000);      
      listaColunas.add(fl_field_01);

      DataMap fl_field_02 = new DataMap();
      fl_field_02.put("nomeColuna", "FL_FIELD_02");
      fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
      fl_field_02.put("tamanhoColuna", 2000);      
      listaColunas.add(fl_field_02);

      DataMap fl_field_03 = new DataMap();
      fl_field_03.put("nomeColuna", "FL_FIELD_03");
      fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
      fl_field_03.put("tamanhoColuna", 2000);      
      listaColunas.add(fl_field_03);

      DataMap fl_field_04 = new DataMap();
      fl_field_04.put("nomeColuna", "FL_FIELD_04");
      fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
      fl_field_04.put("tamanhoColuna", 2000);      
      listaColunas.add(fl_field_04);

      DataMap fl_field_05 = new DataMap();
      fl_field_05.put("nomeColuna", "FL_FIELD_05");
      fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
      fl_field_05.put("tamanhoColuna", 2000);      
      listaColunas.add(fl_field_05);

      DataMap fl_field_06 = new DataMap();
      fl_field_06.put("nomeColuna", "FL_FIELD_06");
      fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
      fl_field_06.put("tamanhoColuna", 2000);      
      listaColunas.add(fl_field_06);

      DataMap fl_field_07 = new DataMap();
      fl_field_07.put("nomeColuna", "FL_FIELD_07");
      fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
      fl_field_07.put("tamanhoColuna", 2000);      
      listaColunas.add(fl_field_07);

      DataMap fl_field_08 = new DataMap();
      fl_field_08.put("nomeColuna", "FL_FIELD_08");
      fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
      fl_field_08.put("tamanhoColuna", 2000);      
      listaColunas.add(fl_field_08);

      DataMap fl_field_09 = new DataMap();
      fl_field_09.put("nomeColuna", "FL_FIELD_09");
      fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
      fl_field_09.put("tamanhoColuna", 2000);      
      listaColunas.add(fl_field_09);

      DataMap fl_field_10 = new DataMap();
      fl_field_10.put("nomeColuna", "FL_FIELD_10");
      fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
      fl_field_10.put("tamanhoColuna", 2000);      
      listaColunas.add(fl_field_10);

      // Thirteen definitions in total, matching the thirteen column parameters each procedure call
      // binds after the error slot.
      return listaColunas;
    }
  
  /**
   * Maps a message key to display text. For each known key it first tries MensagemLyceum; when
   * that lookup hands back the key itself, the lookup is treated as having no text and a built-in
   * Portuguese sentence is returned. Unknown keys come back unchanged, and a null key fails on the
   * first equals call.
   */
  public String getErrorMessage( String chave ) 
  {
    // Fallback result: a key that matches no branch is returned as its own message, so a mistyped
    // key shows up literally in the thrown exception.
    String msg = chave;
    
    // Every branch below repeats one pattern; to add a message, copy a branch and keep the key
    // identical to the string used at the throw site, since matching is exact and case-sensitive.
    if ( chave.equals( "lyceum.ly_colecao_livros.cadastro.campo.colecao_livros.nao.informado") )
    {
        // MensagemLyceum.get is called twice when text is found, once for the comparison and once
        // for the return value.
        if (! chave.equals(MensagemLyceum.get(chave)))
        {
            return MensagemLyceum.get(chave);
        }
        else
        {
            return  "Campo colecao_livros não informado." ;
        }
    }
    // Size messages are separate from presence messages; a key column of 21 characters reaches
    // this branch through validarTamanhoCampos, not the one above.
    if ( chave.equals( "lyceum.ly_colecao_livros.cadastro.tamanho.campo.colecao_livros.nao.permitido") )
    {
        if (! chave.equals(MensagemLyceum.get(chave)))
        {
            return MensagemLyceum.get(chave);
        }
        else
        {
            return  "Tamanho do campo colecao_livros não permitido." ;
        }
    }    
    if ( chave.equals( "lyceum.ly_colecao_livros.cadastro.campo.titulo.nao.informado") )
    {
        if (! chave.equals(MensagemLyceum.get(chave)))
        {
            return MensagemLyceum.get(chave);
        }
        else
        {
            return  "Campo titulo não informado." ;
        }
    }
    if ( chave.equals( "lyceum.ly_colecao_livros.cadastro.tamanho.campo.titulo.nao.permitido") )
    {
        if (! chave.equals(MensagemLyceum.get(chave)))
        {
            return MensagemLyceum.get(chave);
        }
        else
        {
            return  "Tamanho do campo titulo não permitido." ;
        }
    }    
    if ( chave.equals( "lyceum.ly_colecao_livros.cadastro.campo.descricao.nao.informado") )
    {
        if (! chave.equals(MensagemLyceum.get(chave)))
        {
            return MensagemLyceum.get(chave);
        }
        else
        {
            return  "Campo descricao não informado." ;
        }
    }
    if ( chave.equals( "lyceum.ly_colecao_livros.cadastro.tamanho.campo.descricao.nao.permitido") )
    {
        if (! chave.equals(MensagemLyceum.get(chave)))
        {
            return MensagemLyceum.get(chave);
        }
        else
        {
            return  "Tamanho do campo descricao não permitido." ;
        }
    }    
    // The extra fields have only size keys, no presence keys, matching validarNull, which checks
    // only the key, title and description.
    if ( chave.equals( "lyceum.ly_colecao_livros.cadastro.tamanho.campo.fl_field_01.nao.permitido") )
    {
        if (! chave.equals(MensagemLyceum.get(chave)))
        {
            return MensagemLyceum.get(chave);
        }
        else
        {
            return  "Tamanho do campo fl_field_01 não permitido." ;
        }
    }    
    if ( chave.equals( "lyceum.ly_colecao_livros.cadastro.tamanho.campo.fl_field_02.nao.permitido") )
    {
        if (! chave.equals(MensagemLyceum.get(chave)))
        {
            return MensagemLyceum.get(chave);
        }
        else
        {
            return  "Tamanho do campo fl_field_02 não permitido." ;
        }
    }    
    if ( chave.equals( "lyceum.ly_colecao_livros.cadastro.tamanho.campo.fl_field_03.nao.permitido") )
    {
        if (! chave.equals(MensagemLyceum.get(chave)))
        {
            return MensagemLyceum.get(chave);
        }
        else
        {
            return  "Tamanho do campo fl_field_03 não permitido." ;
        }
    }    
    if ( chave.equals( "lyceum.ly_colecao_livros.cadastro.tamanho.campo.fl_field_04.nao.permitido") )
    {
        if (! chave.equals(MensagemLyceum.get(chave)))
        {
            return MensagemLyceum.get(chave);
        }
        else
        {
            return  "Tamanho do campo fl_field_04 não permitido." ;
        }
    }    
    if ( chave.equals( "lyceum.ly_colecao_livros.cadastro.tamanho.campo.fl_field_05.nao.permitido") )
    {
        if (! chave.equals(MensagemLyceum.get(chave)))
        {
            return MensagemLyceum.get(chave);
        }
        else
        {
            return  "Tamanho do campo fl_field_05 não permitido." ;
        }
    }    
    if ( chave.equals( "lyceum.ly_colecao_livros.cadastro.tamanho.campo.fl_field_06.nao.permitido") )
    {
        if (! chave.equals(MensagemLyceum.get(chave)))
        {
            return MensagemLyceum.get(chave);
        }
        else
        {
            return  "Tamanho do campo fl_field_06 não permitido." ;
        }
    }    
    if ( chave.equals( "lyceum.ly_colecao_livros.cadastro.tamanho.campo.fl_field_07.nao.permitido") )
    {
        if (! chave.equals(MensagemLyceum.get(chave)))
        {
            return MensagemLyceum.get(chave);
        }
        else
        {
            return  "Tamanho do campo fl_field_07 não permitido." ;
        }
    }    
    if ( chave.equals( "lyceum.ly_colecao_livros.cadastro.tamanho.campo.fl_field_08.nao.permitido") )
    {
        if (! chave.equals(MensagemLyceum.get(chave)))
        {
            return MensagemLyceum.get(chave);
        }
        else
        {
            return  "Tamanho do campo fl_field_08 não permitido." ;
        }
    }    
    if ( chave.equals( "lyceum.ly_colecao_livros.cadastro.tamanho.campo.fl_field_09.nao.permitido") )
    {
        if (! chave.equals(MensagemLyceum.get(chave)))
        {
            return MensagemLyceum.get(chave);
        }
        else
        {
            return  "Tamanho do campo fl_field_09 não permitido." ;
        }
    }    
    if ( chave.equals( "lyceum.ly_colecao_livros.cadastro.tamanho.campo.fl_field_10.nao.permitido") )
    {
        if (! chave.equals(MensagemLyceum.get(chave)))
        {
            return MensagemLyceum.get(chave);
        }
        else
        {
            return  "Tamanho do campo fl_field_10 não permitido." ;
        }
    }    
    // Raised by validarPrimaryKey when a removal or alteration targets a key the repository does
    // not find.
    if ( chave.equals( "lyceum.ly_colecao_livros.cadastro.colecaolivros.nao.cadastrado") )
    {
        if (! chave.equals(MensagemLyceum.get(chave)))
        {
            return MensagemLyceum.get(chave);
        }
        else
        {
            return  "ColecaoLivros não cadastrado." ;
        }
    }    
    // Raised by validarPrimaryKey when an insertion uses a key that already exists.
    if ( chave.equals( "lyceum.ly_colecao_livros.cadastro.colecaolivros.ja.cadastrado") )
    {
        if (! chave.equals(MensagemLyceum.get(chave)))
        {
            return MensagemLyceum.get(chave);
        }
        else
        {
            return  "ColecaoLivros já cadastrado." ;
        }
    }    
    // This key is not written out at its throw site; validarReferenceFkCurriculoColecaoLivros
    // assembles it from the lowercased operation name, so this branch matches only when that name
    // lowercases to exactly the word between cadastro and nao.
    if ( chave.equals( "lyceum.ly_colecao_livros.cadastro.remocao.nao.permitida.existe.colecaolivros.associado.a.curriculo") )
    {
        if (! chave.equals(MensagemLyceum.get(chave)))
        {
            return MensagemLyceum.get(chave);
        }
        else
        {
            return  "Remoção não permitida: existe ColecaoLivros associado a Curriculo." ;
        }
    }    
    // Same key shape as the branch above, with the alteration word in the operation slot.
    if ( chave.equals( "lyceum.ly_colecao_livros.cadastro.alteracao.nao.permitida.existe.colecaolivros.associado.a.curriculo") )
    {
        if (! chave.equals(MensagemLyceum.get(chave)))
        {
            return MensagemLyceum.get(chave);
        }
        else
        {
            return  "Alteração não permitida: existe ColecaoLivros associado a Curriculo." ;
        }
    }    
    // Reached only when no branch matched; see the fallback note on msg.
    return msg;
  }
  
  
  
  /**
   * Requires the key, title and description to be non-empty, checking them in that order and
   * throwing for the first one that fails, so an entity missing all three reports only the key.
   * What counts as empty is decided by Validacoes.ehNullOuVazio.
   */
  protected void validarNull(Ly_colecao_livros entidade , boolean validaIdentity){
    
    
    
    
    
    // Checked first because the key feeds validarPrimaryKey and the LY_CURRICULO lookup.
    if (Validacoes.ehNullOuVazio(entidade.getColecao_livros())){
      throw new LyceumException(getErrorMessage("lyceum.ly_colecao_livros.cadastro.campo.colecao_livros.nao.informado"));
    }
    
    
    
    // A missing title is only reported once the key is present.
    if (Validacoes.ehNullOuVazio(entidade.getTitulo())){
      throw new LyceumException(getErrorMessage("lyceum.ly_colecao_livros.cadastro.campo.titulo.nao.informado"));
    }
    
    
    
    // Last required field; the ten extra fields are never checked here.
    if (Validacoes.ehNullOuVazio(entidade.getDescricao())){
      throw new LyceumException(getErrorMessage("lyceum.ly_colecao_livros.cadastro.campo.descricao.nao.informado"));
    }
         
  }
  
  /**
   * Rejects any string longer than its column size, skipping null values so that optional fields
   * pass. Limits are inclusive: a 500-character title passes, 501 throws. Length is
   * String.length(), counted in UTF-16 code units, not bytes.
   */
  protected void validarTamanhoCampos(Ly_colecao_livros entidade ){
    
    
    // The null guard keeps this check from throwing a NullPointerException; a missing key is
    // reported by validarNull, which validarCampos runs first.
    if (entidade.getColecao_livros() != null && entidade.getColecao_livros().length() > 20){
      throw new LyceumException(getErrorMessage("lyceum.ly_colecao_livros.cadastro.tamanho.campo.colecao_livros.nao.permitido"));
    }
    
    
    // 500 matches TITULO's tamanhoColuna.
    if (entidade.getTitulo() != null && entidade.getTitulo().length() > 500){
      throw new LyceumException(getErrorMessage("lyceum.ly_colecao_livros.cadastro.tamanho.campo.titulo.nao.permitido"));
    }
    
    
    // 3000 matches DESCRICAO's tamanhoColuna.
    if (entidade.getDescricao() != null && entidade.getDescricao().length() > 3000){
      throw new LyceumException(getErrorMessage("lyceum.ly_colecao_livros.cadastro.tamanho.campo.descricao.nao.permitido"));
    }
    
    
    // The ten extra fields share the 2000 limit, each with its own message key, so the exception
    // names the exact field.
    if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000){
      throw new LyceumException(getErrorMessage("lyceum.ly_colecao_livros.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
    }
    
    
    if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000){
      throw new LyceumException(getErrorMessage("lyceum.ly_colecao_livros.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
    }
    
    
    if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000){
      throw new LyceumException(getErrorMessage("lyceum.ly_colecao_livros.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
    }
    
    
    if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000){
      throw new LyceumException(getErrorMessage("lyceum.ly_colecao_livros.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
    }
    
    
    if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000){
      throw new LyceumException(getErrorMessage("lyceum.ly_colecao_livros.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
    }
    
    
    if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000){
      throw new LyceumException(getErrorMessage("lyceum.ly_colecao_livros.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
    }
    
    
    if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000){
      throw new LyceumException(getErrorMessage("lyceum.ly_colecao_livros.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
    }
    
    
    if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000){
      throw new LyceumException(getErrorMessage("lyceum.ly_colecao_livros.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
    }
    
    
    if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000){
      throw new LyceumException(getErrorMessage("lyceum.ly_colecao_livros.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
    }
    
    
    // Last check; an entity reaching the end of this method fits every column size listed in
    // getDefinicaoColunas.
    if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000){
      throw new LyceumException(getErrorMessage("lyceum.ly_colecao_livros.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
    }
         
  }
  
  /**
   * Picks which entity to validate from the operation. Within each entity, presence is checked
   * before size, so an empty required field is reported as missing rather than as oversized. An
   * operation matching none of the three branches validates nothing.
   */
  @Override
  protected void validarCampos(Ly_colecao_livros entidadeVelha, 
                               Ly_colecao_livros entidadeNova, 
                               OperacaoDAO operacao){
    // Insertion has only the new entity; the old one is not read.
    if (operacao == OperacaoDAO.INSERCAO) {
      validarNull(entidadeNova, false);
      validarTamanhoCampos(entidadeNova);
    }else if (operacao == OperacaoDAO.REMOCAO) {
      // Removal validates the stored entity being deleted, so a row that fails the current rules
      // cannot be removed through this path.
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);  
    }else if (operacao == OperacaoDAO.ALTERACAO) {
      // Alteration checks the new values first, so when both versions are invalid the message
      // describes the new one.
      validarNull(entidadeNova, true);
      validarTamanhoCampos(entidadeNova);
      // The old entity must also pass, which blocks editing a row whose stored values already
      // break a rule.
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);
    }
  }
  
  /**
   * Checks key existence through the repository against Ly_colecao_livros. Removal and alteration
   * require the key to exist; insertion requires it to be absent. Every failure throws a
   * LyceumException.
   */
  @Override
  protected void validarPrimaryKey(Ly_colecao_livros entidadeVelha, 
                                   Ly_colecao_livros entidadeNova, 
                                   OperacaoDAO operacao) {
    
    if (operacao == OperacaoDAO.REMOCAO) {
        // For removal a null key is rejected outright, without querying the repository; the ||
        // short-circuits so existePK is never called with null.
        if ((entidadeVelha.getPK() == null )|| 
             (! this.getRepositorio().existePK(entidadeVelha.getPK(),
                                               Ly_colecao_livros.class))) {
            throw new LyceumException(getErrorMessage("lyceum.ly_colecao_livros.cadastro.colecaolivros.nao.cadastrado"));
        }
    }else if (operacao == OperacaoDAO.ALTERACAO) {
        // For alteration the repository is asked only when the new entity has a key; a null key
        // skips the check here.
        if ((entidadeNova.getPK() != null) && 
                  (! this.getRepositorio().existePK(entidadeNova.getPK(),
                                                    Ly_colecao_livros.class))) {
            throw new LyceumException(getErrorMessage("lyceum.ly_colecao_livros.cadastro.colecaolivros.nao.cadastrado"));
        } 
    } else if (operacao == OperacaoDAO.INSERCAO){
        // For insertion a null key also skips the lookup, so a duplicate is rejected only when a
        // key is already set on the entity.
        if ((entidadeNova.getPK() != null) && 
                  this.getRepositorio().existePK(entidadeNova.getPK(),
                                                    Ly_colecao_livros.class)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_colecao_livros.cadastro.colecaolivros.ja.cadastrado"));
        } 
    }                                 
  }
  
  /**
   * Blocks removal of a collection still referenced by a LY_CURRICULO row. Only the removal branch
   * runs a query; for other operations the method returns without checks.
   */
  protected void validarReferenceFkCurriculoColecaoLivros(Ly_colecao_livros entidadeVelha, 
                                                          Ly_colecao_livros entidadeNova, 
                                                          OperacaoDAO operacao) {
    // The key comes from the old entity, because on removal that is the row about to disappear.
    if (operacao == OperacaoDAO.REMOCAO) {
        //verifica se existem registros em LY_CURRICULO associados a colecao que está tentando ser removida
        String query = " SELECT DISTINCT 1 FROM LY_CURRICULO WHERE  LY_CURRICULO.COLECAO_LIVROS = :colecao_livros ";
        // The map key must equal the :colecao_livros placeholder in the query text, which names
        // the bound parameter.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("colecao_livros", entidadeVelha.getColecao_livros());
        // DISTINCT 1 returns at most one row, so the query only answers whether a referencing row
        // exists, however many curricula use the collection.
        if (this.getRepositorio().existeRegistroSql(query.toString(),params)) {
            // The message key is assembled at run time: lowercasing the operation name and
            // inserting it between cadastro and nao must yield one of the keys listed in
            // getErrorMessage, or the raw assembled key becomes the message text.
            throw new LyceumException(getErrorMessage("lyceum.ly_colecao_livros.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.colecaolivros.associado.a.curriculo"));
        }
    }  
    
  }
  
  /**
   * The only reference check is the LY_CURRICULO one; a new foreign-key check would be another
   * call added here.
   */
  @Override
  protected void validarReferencias(Ly_colecao_livros entidadeVelha     , 
                                     Ly_colecao_livros entidadeNova      , 
                                     OperacaoDAO operacao){
      
      // Both entities and the operation are passed on unchanged; the callee decides which entity
      // to use.
      validarReferenceFkCurriculoColecaoLivros( entidadeVelha, entidadeNova, operacao );
      
  }
  
  
  
     
  
  
   /**
    * Calls the table's insertion procedure with fourteen positional parameters: slot 1 is an error
    * string starting as null, slots 2 to 14 hold the columns in getDefinicaoColunas order. All
    * fourteen are registered as outputs, so the procedure can change column values, and every one
    * of slots 2 to 14 is written back into entidade, replacing its values even when the procedure
    * leaves them as passed in.
    */
   @Override
   protected String executePrI(Ly_colecao_livros entidade) {
       
    String erro = "";   
    
    // When the procedure does not exist the method returns null at once, without taking a
    // connection or touching the entity.
    if (! existeEP("a_APrI_LY_COLECAO_LIVROS")) {
        return null;
    }
       
    // The connection belongs to the repository; only the statement is closed here by
    // try-with-resources, and the connection stays open for later calls.
    Connection conn = this.getRepositorio().getConnection();


    // Fourteen question marks: one error slot plus thirteen columns. Adding a column means adding
    // a placeholder, a binding, an output registration and a write-back at the same new position.
    try (CallableStatement stmt = conn
                .prepareCall("{call a_APrI_LY_COLECAO_LIVROS(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){

        //erro
        stmt.setString(1, null);

        
        //INOUT
        stmt.setString(2, entidade.getColecao_livros());
        
        // Slots follow the column order: 3 title, 4 description, then 5 to 14 for FL_FIELD_01 to
        // FL_FIELD_10, so FL_FIELD_05 sits at 9.
        stmt.setString(3, entidade.getTitulo());
        
        stmt.setString(4, entidade.getDescricao());
        
        stmt.setString(5, entidade.getFl_field_01());
        
        stmt.setString(6, entidade.getFl_field_02());
        
        stmt.setString(7, entidade.getFl_field_03());
        
        stmt.setString(8, entidade.getFl_field_04());
        
        stmt.setString(9, entidade.getFl_field_05());
        
        stmt.setString(10, entidade.getFl_field_06());
        
        stmt.setString(11, entidade.getFl_field_07());
        
        stmt.setString(12, entidade.getFl_field_08());
        
        stmt.setString(13, entidade.getFl_field_09());
        
        stmt.setString(14, entidade.getFl_field_10());
        

        //OUT
        stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        
        // Registering the column slots as VARCHAR outputs after binding makes them in/out
        // parameters; without this, the getString calls after execute could not read them.
        stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
        

        // Runs the procedure; results are read only after this returns, and any SQLException skips
        // the write-back entirely.
        stmt.execute();

        // The returned string is whatever the procedure leaves in slot 1; its meaning is decided
        // by the caller of this hook.
        erro = stmt.getString(1);
        
        
        // Write-back order mirrors the binding order; mixing up two slot numbers would silently
        // swap column values in the entity.
        entidade.setColecao_livros(stmt.getString(2));
        
        entidade.setTitulo(stmt.getString(3));
        
        entidade.setDescricao(stmt.getString(4));
        
        entidade.setFl_field_01(stmt.getString(5));
        
        entidade.setFl_field_02(stmt.getString(6));
        
        entidade.setFl_field_03(stmt.getString(7));
        
        entidade.setFl_field_04(stmt.getString(8));
        
        entidade.setFl_field_05(stmt.getString(9));
        
        entidade.setFl_field_06(stmt.getString(10));
        
        entidade.setFl_field_07(stmt.getString(11));
        
        entidade.setFl_field_08(stmt.getString(12));
        
        entidade.setFl_field_09(stmt.getString(13));
        
        entidade.setFl_field_10(stmt.getString(14));
        

    } catch ( SQLException e){
	// Both branches raise TechneApplicationException built from e.getMessage() alone, so the
	// caller gets the driver's text but not the SQLException's error code.
	if (e.getErrorCode() > 50000){
        throw new TechneApplicationException(e.getMessage());
	}else{
	    throw new TechneApplicationException(e.getMessage());
	}
    }

     // After a successful call this holds the slot 1 value; an exception never reaches this line.
     return erro;
   }
   
   /**
    * Same binding as executePrI, but only slot 1 is registered as an output, so the procedure sees
    * the entity's values and cannot change them; the entity is left as it was.
    */
   @Override
   protected String executePoI(Ly_colecao_livros entidade) {
       
    String erro = "";   
    
    if (! existeEP("a_APoI_LY_COLECAO_LIVROS")) {
        return null;
    }
       
    Connection conn = this.getRepositorio().getConnection();


    // Slots 2 to 14 are input-only here, which is why no setter is called after execute.
    try (CallableStatement stmt = conn
                .prepareCall("{call a_APoI_LY_COLECAO_LIVROS(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){

        //erro
        stmt.setString(1, null);

        
        //IN
        stmt.setString(2, entidade.getColecao_livros());
        
        stmt.setString(3, entidade.getTitulo());
        
        stmt.setString(4, entidade.getDescricao());
        
        stmt.setString(5, entidade.getFl_field_01());
        
        stmt.setString(6, entidade.getFl_field_02());
        
        stmt.setString(7, entidade.getFl_field_03());
        
        stmt.setString(8, entidade.getFl_field_04());
        
        stmt.setString(9, entidade.getFl_field_05());
        
        stmt.setString(10, entidade.getFl_field_06());
        
        stmt.setString(11, entidade.getFl_field_07());
        
        stmt.setString(12, entidade.getFl_field_08());
        
        stmt.setString(13, entidade.getFl_field_09());
        
        stmt.setString(14, entidade.getFl_field_10());
        

        //OUT
        stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        

        // Any failure during execution leaves through the SQLException handler below.
        stmt.execute();

        // Only the error slot is read back.
        erro = stmt.getString(1);
        

    } catch ( SQLException e){
	if (e.getErrorCode() > 50000){
        throw new TechneApplicationException(e.getMessage());
	}else{
	    throw new TechneApplicationException(e.getMessage());
	}
    }

     return erro;
   }
   
   /**
    * Calls the table's alteration procedure with 27 parameters: slot 1 error, slots 2 to 14 the
    * old values, slots 15 to 27 the new values. Only slots 1 and 15 to 27 are outputs, and the new
    * slots are copied back into entidadeNova. The method takes the new entity first but binds the
    * old one first.
    */
   @Override
   protected String executePrU(Ly_colecao_livros entidadeNova, Ly_colecao_livros entidadeVelha) {
       
    String erro = "";   
    
    if (! existeEP("a_APrU_LY_COLECAO_LIVROS")) {
        return null;
    }
       
    Connection conn = this.getRepositorio().getConnection();


    // 27 placeholders are 1 error slot plus 13 old and 13 new columns; a new column shifts every
    // new-value slot by one.
    try (CallableStatement stmt = conn
                .prepareCall("{call a_APrU_LY_COLECAO_LIVROS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){

        //erro
        stmt.setString(1, null);

        
        // Old values take slots 2 to 14 in column order and are never read back, so entidadeVelha
        // is not modified.
        stmt.setString(2, entidadeVelha.getColecao_livros());
        
        stmt.setString(3, entidadeVelha.getTitulo());
        
        stmt.setString(4, entidadeVelha.getDescricao());
        
        stmt.setString(5, entidadeVelha.getFl_field_01());
        
        stmt.setString(6, entidadeVelha.getFl_field_02());
        
        stmt.setString(7, entidadeVelha.getFl_field_03());
        
        stmt.setString(8, entidadeVelha.getFl_field_04());
        
        stmt.setString(9, entidadeVelha.getFl_field_05());
        
        stmt.setString(10, entidadeVelha.getFl_field_06());
        
        stmt.setString(11, entidadeVelha.getFl_field_07());
        
        stmt.setString(12, entidadeVelha.getFl_field_08());
        
        stmt.setString(13, entidadeVelha.getFl_field_09());
        
        stmt.setString(14, entidadeVelha.getFl_field_10());
        
        
        //INOUTs
        
        stmt.setString(15, entidadeNova.getColecao_livros());
        
        // New values take slots 15 to 27, each 13 above its old-value slot: new FL_FIELD_05 is at
        // 9 + 13 = 22.
        stmt.setString(16, entidadeNova.getTitulo());
        
        stmt.setString(17, entidadeNova.getDescricao());
        
        stmt.setString(18, entidadeNova.getFl_field_01());
        
        stmt.setString(19, entidadeNova.getFl_field_02());
        
        stmt.setString(20, entidadeNova.getFl_field_03());
        
        stmt.setString(21, entidadeNova.getFl_field_04());
        
        stmt.setString(22, entidadeNova.getFl_field_05());
        
        stmt.setString(23, entidadeNova.getFl_field_06());
        
        stmt.setString(24, entidadeNova.getFl_field_07());
        
        stmt.setString(25, entidadeNova.getFl_field_08());
        
        stmt.setString(26, entidadeNova.getFl_field_09());
        
        stmt.setString(27, entidadeNova.getFl_field_10());
        

       //OUT
        stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        
        // Only the new-value slots become outputs, letting the procedure rewrite the values to be
        // saved while the old values stay input-only.
        stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
        

        stmt.execute();

        erro = stmt.getString(1);
        
        
        // Each new-value slot is written back, so entidadeNova ends up holding exactly what the
        // procedure returned in slots 15 to 27.
        entidadeNova.setColecao_livros(stmt.getString(15));
        
        entidadeNova.setTitulo(stmt.getString(16));
        
        entidadeNova.setDescricao(stmt.getString(17));
        
        entidadeNova.setFl_field_01(stmt.getString(18));
        
        entidadeNova.setFl_field_02(stmt.getString(19));
        
        entidadeNova.setFl_field_03(stmt.getString(20));
        
        entidadeNova.setFl_field_04(stmt.getString(21));
        
        entidadeNova.setFl_field_05(stmt.getString(22));
        
        entidadeNova.setFl_field_06(stmt.getString(23));
        
        entidadeNova.setFl_field_07(stmt.getString(24));
        
        entidadeNova.setFl_field_08(stmt.getString(25));
        
        entidadeNova.setFl_field_09(stmt.getString(26));
        
        entidadeNova.setFl_field_10(stmt.getString(27));
        

    } catch ( SQLException e){
	if (e.getErrorCode() > 50000){
        throw new TechneApplicationException(e.getMessage());
	}else{
	    throw new TechneApplicationException(e.getMessage());
	}
    }

     return erro;
   }
   
   /**
    * Same 27-parameter layout as executePrU, with old values in slots 2 to 14 and new values in
    * slots 15 to 27, but only the error slot is an output, so neither entity is changed.
    */
   @Override
   protected String executePoU(Ly_colecao_livros entidadeNova, Ly_colecao_livros entidadeVelha) {
       
    String erro = "";   
    
    if (! existeEP("a_APoU_LY_COLECAO_LIVROS")) {
        return null;
    }
       
    Connection conn = this.getRepositorio().getConnection();


    // The placeholder count and slot positions must stay in step with executePrU, since both bind
    // the same column order.
    try (CallableStatement stmt = conn
                .prepareCall("{call a_APoU_LY_COLECAO_LIVROS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){

        //erro
        stmt.setString(1, null);

        
        // Old values first, slots 2 to 14, as in executePrU.
        stmt.setString(2, entidadeVelha.getColecao_livros());
        
        stmt.setString(3, entidadeVelha.getTitulo());
        
        stmt.setString(4, entidadeVelha.getDescricao());
        
        stmt.setString(5, entidadeVelha.getFl_field_01());
        
        stmt.setString(6, entidadeVelha.getFl_field_02());
        
        stmt.setString(7, entidadeVelha.getFl_field_03());
        
        stmt.setString(8, entidadeVelha.getFl_field_04());
        
        stmt.setString(9, entidadeVelha.getFl_field_05());
        
        stmt.setString(10, entidadeVelha.getFl_field_06());
        
        stmt.setString(11, entidadeVelha.getFl_field_07());
        
        stmt.setString(12, entidadeVelha.getFl_field_08());
        
        stmt.setString(13, entidadeVelha.getFl_field_09());
        
        stmt.setString(14, entidadeVelha.getFl_field_10());
        
        
        //IN
        
        stmt.setString(15, entidadeNova.getColecao_livros());
        
        stmt.setString(16, entidadeNova.getTitulo());
        
        stmt.setString(17, entidadeNova.getDescricao());
        
        stmt.setString(18, entidadeNova.getFl_field_01());
        
        stmt.setString(19, entidadeNova.getFl_field_02());
        
        stmt.setString(20, entidadeNova.getFl_field_03());
        
        stmt.setString(21, entidadeNova.getFl_field_04());
        
        stmt.setString(22, entidadeNova.getFl_field_05());
        
        stmt.setString(23, entidadeNova.getFl_field_06());
        
        stmt.setString(24, entidadeNova.getFl_field_07());
        
        stmt.setString(25, entidadeNova.getFl_field_08());
        
        stmt.setString(26, entidadeNova.getFl_field_09());
        
        stmt.setString(27, entidadeNova.getFl_field_10());
        

       //OUT
        stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        

        // After execution only slot 1 is read; the new-value slots are not registered as outputs,
        // so they cannot be read back.
        stmt.execute();

        erro = stmt.getString(1);
        

    } catch ( SQLException e){
	if (e.getErrorCode() > 50000){
        throw new TechneApplicationException(e.getMessage());
	}else{
	    throw new TechneApplicationException(e.getMessage());
	}
    }

     return erro;
   }
   
   /**
    * Calls the table's removal procedure with the same fourteen-slot layout as executePrI. Slots 2
    * to 14 are registered as outputs and copied back into entidade, so the procedure may alter the
    * entity that later steps see.
    */
   @Override
   protected String executePrD(Ly_colecao_livros entidade) {
       
    String erro = "";   
    
    if (! existeEP("a_APrD_LY_COLECAO_LIVROS")) {
        return null;
    }
       
    Connection conn = this.getRepositorio().getConnection();


    // Fourteen placeholders, ordered like the insertion call.
    try (CallableStatement stmt = conn
                .prepareCall("{call a_APrD_LY_COLECAO_LIVROS(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){

        //erro
        stmt.setString(1, null);

        
        //INOUT
        stmt.setString(2, entidade.getColecao_livros());
        
        stmt.setString(3, entidade.getTitulo());
        
        stmt.setString(4, entidade.getDescricao());
        
        stmt.setString(5, entidade.getFl_field_01());
        
        stmt.setString(6, entidade.getFl_field_02());
        
        stmt.setString(7, entidade.getFl_field_03());
        
        stmt.setString(8, entidade.getFl_field_04());
        
        stmt.setString(9, entidade.getFl_field_05());
        
        stmt.setString(10, entidade.getFl_field_06());
        
        stmt.setString(11, entidade.getFl_field_07());
        
        stmt.setString(12, entidade.getFl_field_08());
        
        stmt.setString(13, entidade.getFl_field_09());
        
        stmt.setString(14, entidade.getFl_field_10());
        

        //OUT
        stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
        

        stmt.execute();

        erro = stmt.getString(1);
        
        
        // The write-back replaces every column on entidade with the procedure's returned values,
        // including the key.
        entidade.setColecao_livros(stmt.getString(2));
        
        entidade.setTitulo(stmt.getString(3));
        
        entidade.setDescricao(stmt.getString(4));
        
        entidade.setFl_field_01(stmt.getString(5));
        
        entidade.setFl_field_02(stmt.getString(6));
        
        entidade.setFl_field_03(stmt.getString(7));
        
        entidade.setFl_field_04(stmt.getString(8));
        
        entidade.setFl_field_05(stmt.getString(9));
        
        entidade.setFl_field_06(stmt.getString(10));
        
        entidade.setFl_field_07(stmt.getString(11));
        
        entidade.setFl_field_08(stmt.getString(12));
        
        entidade.setFl_field_09(stmt.getString(13));
        
        entidade.setFl_field_10(stmt.getString(14));
        

    } catch ( SQLException e){
	if (e.getErrorCode() > 50000){
        throw new TechneApplicationException(e.getMessage());
	}else{
	    throw new TechneApplicationException(e.getMessage());
	}
    }

     return erro;
   }
   
   /**
    * Same fourteen-slot layout as executePoI: columns are input-only, only the error slot is read
    * back, and the entity is left untouched.
    */
   @Override
   protected String executePoD(Ly_colecao_livros entidade) {
       
    String erro = "";   
    
    if (! existeEP("a_APoD_LY_COLECAO_LIVROS")) {
        return null;
    }
       
    Connection conn = this.getRepositorio().getConnection();


    // The call string uses the same positional layout as the other single-entity hooks.
    try (CallableStatement stmt = conn
                .prepareCall("{call a_APoD_LY_COLECAO_LIVROS(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){

        //erro
        stmt.setString(1, null);

        
        //IN
        stmt.setString(2, entidade.getColecao_livros());
        
        stmt.setString(3, entidade.getTitulo());
        
        stmt.setString(4, entidade.getDescricao());
        
        stmt.setString(5, entidade.getFl_field_01());
        
        stmt.setString(6, entidade.getFl_field_02());
        
        stmt.setString(7, entidade.getFl_field_03());
        
        stmt.setString(8, entidade.getFl_field_04());
        
        stmt.setString(9, entidade.getFl_field_05());
        
        stmt.setString(10, entidade.getFl_field_06());
        
        stmt.setString(11, entidade.getFl_field_07());
        
        stmt.setString(12, entidade.getFl_field_08());
        
        stmt.setString(13, entidade.getFl_field_09());
        
        stmt.setString(14, entidade.getFl_field_10());
        

        //OUT
        stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        

        // A failure here is rethrown as TechneApplicationException by the handler below.
        stmt.execute();

        erro = stmt.getString(1);
        

    } catch ( SQLException e){
	if (e.getErrorCode() > 50000){
        throw new TechneApplicationException(e.getMessage());
	}else{
	    throw new TechneApplicationException(e.getMessage());
	}
    }

     // Returns slot 1 after a successful call; when the procedure does not exist the method
     // already returned null.
     return erro;
   }
   
   
}

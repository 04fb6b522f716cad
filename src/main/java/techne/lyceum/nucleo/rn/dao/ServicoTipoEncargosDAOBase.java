/*
 * Backs the LY_TIPO_ENCARGOS table with column metadata, error texts, validation and
 * stored-procedure calls for a Ly_tipo_encargos entity. Every validator reports a failure by
 * throwing LyceumException with text chosen by getErrorMessage, which prefers a MensagemLyceum
 * entry and falls back to a built-in Portuguese sentence. Field checks look at the new entity on
 * insert, the old one on removal and both on change. Reference checks query six tables holding a
 * TIPO_ENCARGO column, and they run only on removal. Each execute method calls one procedure named
 * after the table, or returns null when existeEP reports it absent; it passes all six fields and
 * returns the procedure's first parameter as an error string.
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
import techne.lyceum.nucleo.tabela.Ly_tipo_encargos;

/**
 * Abstract, so only a subclass is instantiated; every check below works on Ly_tipo_encargos
 * entities and reaches the database through getRepositorio().
 */
public abstract class ServicoTipoEncargosDAOBase extends ServicoDAO<Ly_tipo_encargos> {
     public ServicoTipoEncargosDAOBase() {
     }

     /**
      * Upper-case table name, the same one that ends every stored procedure name called below,
      * such as a_APrI_LY_TIPO_ENCARGOS.
      */
     public String getTabela() {
         return "LY_TIPO_ENCARGOS";
     }

     /**
      * Builds a fresh list on each call, one DataMap per column with the keys nomeColuna,
      * tipoColuna and tamanhoColuna, in the same column order the procedure calls use. The sizes
      * 20, 15, 100, 3, 3 and 1 are the limits validarTamanhoCampos enforces, so a change to one
      * belongs in the other.
      */
     public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap tipo_encargo = new DataMap();
        tipo_encargo.put("nomeColuna","TIPO_ENCARGO");
        tipo_encargo.put("tipoColuna","T_CODIGO");
        tipo_encargo.put("tamanhoColuna",20);
        listaColunas.add(tipo_encargo);
        DataMap categoria = new DataMap();
        categoria.put("nomeColuna","CATEGORIA");
        categoria.put("tipoColuna","T_ALFASMALL");
        categoria.put("tamanhoColuna",15);
        listaColunas.add(categoria);
        DataMap descricao = new DataMap();
        descricao.put("nomeColuna","DESCRICAO");
        descricao.put("tipoColuna","T_ALFALARGE");
        descricao.put("tamanhoColuna",100);
        listaColunas.add(descricao);
        DataMap prioridade = new DataMap();
        prioridade.put("nomeColuna","PRIORIDADE");
        prioridade.put("tipoColuna","T_NUMERO_PEQUENO");
        prioridade.put("tamanhoColuna",3);
        listaColunas.add(prioridade);
        DataMap ordem = new DataMap();
        ordem.put("nomeColuna","ORDEM");
        ordem.put("tipoColuna","T_NUMERO_PEQUENO");
        ordem.put("tamanhoColuna",3);
        listaColunas.add(ordem);
        // PRE_CALCULADO holds a single character of type T_SIMNAO; validarTamanhoCampos rejects
        // anything longer than one character but does not check which character it is.
        DataMap pre_calculado = new DataMap();
        pre_calculado.put("nomeColuna","PRE_CALCULADO");
        pre_calculado.put("tipoColuna","T_SIMNAO");
        pre_calculado.put("tamanhoColuna",1);
        listaColunas.add(pre_calculado);
        return listaColunas;
     }

     /**
      * Maps a message key to display text. For each known key it asks MensagemLyceum, and when
      * that lookup hands back the key itself the entry is treated as missing and the built-in
      * sentence is used instead. An unknown key is returned unchanged, and a null key throws
      * NullPointerException at the first equals.
      */
     public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_tipo_encargos.cadastro.campo.tipo_encargo.nao.informado")) {
           // Example: if MensagemLyceum.get returns this same key string, the method returns
           // "Campo tipo_encargo não informado."; any other text from the lookup is returned as
           // is.
           if (!chave.equals(MensagemLyceum.get(chave))) {
               return MensagemLyceum.get(chave);
           } else {
                return "Campo tipo_encargo não informado.";
           }  
        }
        else if (chave.equals("lyceum.ly_tipo_encargos.cadastro.tamanho.campo.tipo_encargo.nao.permitido")) {
           if (!chave.equals(MensagemLyceum.get(chave))) {
               return MensagemLyceum.get(chave);
           } else {
                return "Tamanho do campo tipo_encargo não permitido.";
           }  
        }
        else if (chave.equals("lyceum.ly_tipo_encargos.cadastro.campo.categoria.nao.informado")) {
           if (!chave.equals(MensagemLyceum.get(chave))) {
               return MensagemLyceum.get(chave);
           } else {
                return "Campo categoria não informado.";
           }  
        }
        else if (chave.equals("lyceum.ly_tipo_encargos.cadastro.tamanho.campo.categoria.nao.permitido")) {
           if (!chave.equals(MensagemLyceum.get(chave))) {
               return MensagemLyceum.get(chave);
           } else {
                return "Tamanho do campo categoria não permitido.";
           }  
        }
        else if (chave.equals("lyceum.ly_tipo_encargos.cadastro.campo.descricao.nao.informado")) {
           if (!chave.equals(MensagemLyceum.get(chave))) {
               return MensagemLyceum.get(chave);
           } else {
                return "Campo descricao não informado.";
           }  
        }
        else if (chave.equals("lyceum.ly_tipo_encargos.cadastro.tamanho.campo.descricao.nao.permitido")) {
           if (!chave.equals(MensagemLyceum.get(chave))) {
               return MensagemLyceum.get(chave);
           } else {
                return "Tamanho do campo descricao não permitido.";
           }  
        }
        else if (chave.equals("lyceum.ly_tipo_encargos.cadastro.tamanho.campo.prioridade.nao.permitido")) {
           if (!chave.equals(MensagemLyceum.get(chave))) {
               return MensagemLyceum.get(chave);
           } else {
                return "Tamanho do campo prioridade não permitido.";
           }  
        }
        else if (chave.equals("lyceum.ly_tipo_encargos.cadastro.tamanho.campo.ordem.nao.permitido")) {
           if (!chave.equals(MensagemLyceum.get(chave))) {
               return MensagemLyceum.get(chave);
           } else {
                return "Tamanho do campo ordem não permitido.";
           }  
        }
        else if (chave.equals("lyceum.ly_tipo_encargos.cadastro.tamanho.campo.pre_calculado.nao.permitido")) {
           if (!chave.equals(MensagemLyceum.get(chave))) {
               return MensagemLyceum.get(chave);
           } else {
                return "Tamanho do campo pre_calculado não permitido.";
           }  
        }
        else if (chave.equals("lyceum.ly_tipo_encargos.cadastro.tipoencargos.nao.cadastrado")) {
           if (!chave.equals(MensagemLyceum.get(chave))) {
               return MensagemLyceum.get(chave);
           } else {
                return "TipoEncargos não cadastrado.";
           }  
        }
        else if (chave.equals("lyceum.ly_tipo_encargos.cadastro.tipoencargos.ja.cadastrado")) {
           if (!chave.equals(MensagemLyceum.get(chave))) {
               return MensagemLyceum.get(chave);
           } else {
                return "TipoEncargos já cadastrado.";
           }  
        }
        else if (chave.equals("lyceum.ly_tipo_encargos.cadastro.remocao.nao.permitida.existe.tipoencargos.associado.a.encargoscobranca")) {
           if (!chave.equals(MensagemLyceum.get(chave))) {
               return MensagemLyceum.get(chave);
           } else {
                return "Remoção não permitida: existe TipoEncargos associado a EncargosCobranca.";
           }  
        }
        else if (chave.equals("lyceum.ly_tipo_encargos.cadastro.alteracao.nao.permitida.existe.tipoencargos.associado.a.encargoscobranca")) {
           if (!chave.equals(MensagemLyceum.get(chave))) {
               return MensagemLyceum.get(chave);
           } else {
                return "Alteração não permitida: existe TipoEncargos associado a EncargosCobranca.";
           }  
        }
        else if (chave.equals("lyceum.ly_tipo_encargos.cadastro.remocao.nao.permitida.existe.tipoencargos.associado.a.encargosopcoes")) {
           if (!chave.equals(MensagemLyceum.get(chave))) {
               return MensagemLyceum.get(chave);
           } else {
                return "Remoção não permitida: existe TipoEncargos associado a EncargosOpcoes.";
           }  
        }
        else if (chave.equals("lyceum.ly_tipo_encargos.cadastro.alteracao.nao.permitida.existe.tipoencargos.associado.a.encargosopcoes")) {
           if (!chave.equals(MensagemLyceum.get(chave))) {
               return MensagemLyceum.get(chave);
           } else {
                return "Alteração não permitida: existe TipoEncargos associado a EncargosOpcoes.";
           }  
        }
        else if (chave.equals("lyceum.ly_tipo_encargos.cadastro.remocao.nao.permitida.existe.tipoencargos.associado.a.encargoscobgerado")) {
           if (!chave.equals(MensagemLyceum.get(chave))) {
               return MensagemLyceum.get(chave);
           } else {
                return "Remoção não permitida: existe TipoEncargos associado a EncargosCobGerado.";
           }  
        }
        else if (chave.equals("lyceum.ly_tipo_encargos.cadastro.alteracao.nao.permitida.existe.tipoencargos.associado.a.encargoscobgerado")) {
           if (!chave.equals(MensagemLyceum.get(chave))) {
               return MensagemLyceum.get(chave);
           } else {
                return "Alteração não permitida: existe TipoEncargos associado a EncargosCobGerado.";
           }  
        }
        else if (chave.equals("lyceum.ly_tipo_encargos.cadastro.remocao.nao.permitida.existe.tipoencargos.associado.a.itemcred")) {
           if (!chave.equals(MensagemLyceum.get(chave))) {
               return MensagemLyceum.get(chave);
           } else {
                return "Remoção não permitida: existe TipoEncargos associado a ItemCred.";
           }  
        }
        else if (chave.equals("lyceum.ly_tipo_encargos.cadastro.alteracao.nao.permitida.existe.tipoencargos.associado.a.itemcred")) {
           if (!chave.equals(MensagemLyceum.get(chave))) {
               return MensagemLyceum.get(chave);
           } else {
                return "Alteração não permitida: existe TipoEncargos associado a ItemCred.";
           }  
        }
        else if (chave.equals("lyceum.ly_tipo_encargos.cadastro.remocao.nao.permitida.existe.tipoencargos.associado.a.opcoesnegocperiodo")) {
           if (!chave.equals(MensagemLyceum.get(chave))) {
               return MensagemLyceum.get(chave);
           } else {
                return "Remoção não permitida: existe TipoEncargos associado a OpcoesNegocPeriodo.";
           }  
        }
        else if (chave.equals("lyceum.ly_tipo_encargos.cadastro.alteracao.nao.permitida.existe.tipoencargos.associado.a.opcoesnegocperiodo")) {
           if (!chave.equals(MensagemLyceum.get(chave))) {
               return MensagemLyceum.get(chave);
           } else {
                return "Alteração não permitida: existe TipoEncargos associado a OpcoesNegocPeriodo.";
           }  
        }
        else if (chave.equals("lyceum.ly_tipo_encargos.cadastro.remocao.nao.permitida.existe.tipoencargos.associado.a.tipobolsa")) {
           if (!chave.equals(MensagemLyceum.get(chave))) {
               return MensagemLyceum.get(chave);
           } else {
                return "Remoção não permitida: existe TipoEncargos associado a TipoBolsa.";
           }  
        }
        else if (chave.equals("lyceum.ly_tipo_encargos.cadastro.alteracao.nao.permitida.existe.tipoencargos.associado.a.tipobolsa")) {
           if (!chave.equals(MensagemLyceum.get(chave))) {
               return MensagemLyceum.get(chave);
           } else {
                return "Alteração não permitida: existe TipoEncargos associado a TipoBolsa.";
           }  
        }
        // Falling through every branch yields the key itself, so a caller still gets a non-null,
        // if raw, message for an unrecognised key.
        return chave;
     }
     
     /**
      * Requires tipo_encargo, categoria and descricao, tested in that order so the first blank one
      * decides the message. Validacoes.ehNullOuVazio decides what counts as blank; prioridade,
      * ordem and pre_calculado may be null.
      */
     @SuppressWarnings("unused")
     protected void validarNull(Ly_tipo_encargos entidade, boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getTipo_encargo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_tipo_encargos.cadastro.campo.tipo_encargo.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getCategoria())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_tipo_encargos.cadastro.campo.categoria.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getDescricao())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_tipo_encargos.cadastro.campo.descricao.nao.informado"));
        }
     }
     
     /**
      * Applies a length limit per field and skips null fields, so presence is enforced only by
      * validarNull. Strings are measured in Java characters, numbers by the length of their
      * decimal text.
      */
     protected void validarTamanhoCampos(Ly_tipo_encargos entidade) {
        if (entidade.getTipo_encargo() != null && (entidade.getTipo_encargo().length() > 20)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_tipo_encargos.cadastro.tamanho.campo.tipo_encargo.nao.permitido"));
        }
        if (entidade.getCategoria() != null && (entidade.getCategoria().length() > 15)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_tipo_encargos.cadastro.tamanho.campo.categoria.nao.permitido"));
        }
        if (entidade.getDescricao() != null && (entidade.getDescricao().length() > 100)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_tipo_encargos.cadastro.tamanho.campo.descricao.nao.permitido"));
        }
        // The limit counts printed characters including a minus sign: 999 and -99 pass with three
        // characters, while 1000 and -100 print four and throw.
        if (entidade.getPrioridade() != null && (entidade.getPrioridade().toString().length() > 3)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_tipo_encargos.cadastro.tamanho.campo.prioridade.nao.permitido"));
        }
        if (entidade.getOrdem() != null && (entidade.getOrdem().toString().length() > 3)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_tipo_encargos.cadastro.tamanho.campo.ordem.nao.permitido"));
        }
        // A value such as "SN" throws; an empty string has length 0 and passes this check.
        if (entidade.getPre_calculado() != null && (entidade.getPre_calculado().length() > 1)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_tipo_encargos.cadastro.tamanho.campo.pre_calculado.nao.permitido"));
        }
     }
     
     /**
      * Chooses which entity to check from the operation: the new one on insert, the old one on
      * removal, both on change. Any other operation value passes with no checks. Each called check
      * throws on the first failure it finds.
      */
     protected void validarCampos(Ly_tipo_encargos entidadeVelha, Ly_tipo_encargos entidadeNova, OperacaoDAO operacao){
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // The new state is checked before the old, so when both are invalid the message
            // describes the incoming data.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
         }
     }

     /**
      * Checks the primary key against the repository with existePK. Removal requires a non-null
      * key that exists; change throws only when the new key is non-null and not found; insert
      * throws when the new key is non-null and already present.
      */
     @SuppressWarnings("unused")
     protected void validarPrimaryKey(Ly_tipo_encargos entidadeVelha, Ly_tipo_encargos entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // The || short-circuits, so a null key throws the "não cadastrado" message before
            // existePK is called.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(),Ly_tipo_encargos.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_tipo_encargos.cadastro.tipoencargos.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On change only the new key is looked up, and a null new key passes.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(),Ly_tipo_encargos.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_tipo_encargos.cadastro.tipoencargos.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // A null key on insert skips the duplicate lookup entirely.
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(),Ly_tipo_encargos.class)) {
                    throw new LyceumException(getErrorMessage("lyceum.ly_tipo_encargos.cadastro.tipoencargos.ja.cadastrado"));
            }
        }
     }
     
     /**
      * Blocks removal while LY_ENCARGOS_COBRANCA still has a row whose TIPO_ENCARGO equals the old
      * entity's code; for any other operation nothing is queried.
      */
     @SuppressWarnings("unused")
     protected void validarReferenceFkLyEncarEncargoscLyTipo(Ly_tipo_encargos entidadeVelha, Ly_tipo_encargos entidadeNova, OperacaoDAO operacao){
       if (operacao == OperacaoDAO.REMOCAO) {
         // DISTINCT 1 yields at most a single row however many references exist; the code travels
         // as the named parameter :tipo_encargo rather than inside the SQL text.
         String query = " SELECT DISTINCT 1 FROM LY_ENCARGOS_COBRANCA WHERE "+
                        " LY_ENCARGOS_COBRANCA.TIPO_ENCARGO = :tipo_encargo ";
         Map<String, Object> params = new HashMap<>();
         if (operacao == OperacaoDAO.REMOCAO) {
            params.put("tipo_encargo",entidadeVelha.getTipo_encargo());
         }
         if (getRepositorio().existeRegistroSql(query.toString(),params)) {
            // The key is built from the operation's lowercased text; when that text is remocao it
            // matches a branch of getErrorMessage, otherwise the raw key is what the exception
            // carries.
            throw new LyceumException(getErrorMessage("lyceum.ly_tipo_encargos.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.tipoencargos.associado.a.encargoscobranca"));          
         }
       }
     }
     
     /**
      * Same removal check against LY_ENCARGOS_OPCOES, reported with the encargosopcoes message.
      */
     @SuppressWarnings("unused")
     protected void validarReferenceFkLyEncarTipoencarLyTipo(Ly_tipo_encargos entidadeVelha, Ly_tipo_encargos entidadeNova, OperacaoDAO operacao){
       if (operacao == OperacaoDAO.REMOCAO) {
         String query = " SELECT DISTINCT 1 FROM LY_ENCARGOS_OPCOES WHERE "+
                        " LY_ENCARGOS_OPCOES.TIPO_ENCARGO = :tipo_encargo ";
         Map<String, Object> params = new HashMap<>();
         if (operacao == OperacaoDAO.REMOCAO) {
            params.put("tipo_encargo",entidadeVelha.getTipo_encargo());
         }
         if (getRepositorio().existeRegistroSql(query.toString(),params)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_tipo_encargos.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.tipoencargos.associado.a.encargosopcoes"));          
         }
       }
     }
     
     /**
      * Same removal check against LY_ENCARGOS_COB_GERADO, reported with the encargoscobgerado
      * message.
      */
     @SuppressWarnings("unused")
     protected void validarReferenceFkLyEncarTipoencGLyTipo(Ly_tipo_encargos entidadeVelha, Ly_tipo_encargos entidadeNova, OperacaoDAO operacao){
       if (operacao == OperacaoDAO.REMOCAO) {
         String query = " SELECT DISTINCT 1 FROM LY_ENCARGOS_COB_GERADO WHERE "+
                        " LY_ENCARGOS_COB_GERADO.TIPO_ENCARGO = :tipo_encargo ";
         Map<String, Object> params = new HashMap<>();
         if (operacao == OperacaoDAO.REMOCAO) {
            params.put("tipo_encargo",entidadeVelha.getTipo_encargo());
         }
         if (getRepositorio().existeRegistroSql(query.toString(),params)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_tipo_encargos.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.tipoencargos.associado.a.encargoscobgerado"));          
         }
       }
     }
     
     /**
      * Same removal check against LY_ITEM_CRED, reported with the itemcred message.
      */
     @SuppressWarnings("unused")
     protected void validarReferenceFkLyItemPagEncLyTipo(Ly_tipo_encargos entidadeVelha, Ly_tipo_encargos entidadeNova, OperacaoDAO operacao){
       if (operacao == OperacaoDAO.REMOCAO) {
         String query = " SELECT DISTINCT 1 FROM LY_ITEM_CRED WHERE "+
                        " LY_ITEM_CRED.TIPO_ENCARGO = :tipo_encargo ";
         Map<String, Object> params = new HashMap<>();
         if (operacao == OperacaoDAO.REMOCAO) {
            params.put("tipo_encargo",entidadeVelha.getTipo_encargo());
         }
         if (getRepositorio().existeRegistroSql(query.toString(),params)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_tipo_encargos.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.tipoencargos.associado.a.itemcred"));          
         }
       }
     }
     
     /**
      * Same removal check against LY_OPCOES_NEGOC_PERIODO, reported with the opcoesnegocperiodo
      * message.
      */
     @SuppressWarnings("unused")
     protected void validarReferenceFkLyOpNgPerLyTpEnc(Ly_tipo_encargos entidadeVelha, Ly_tipo_encargos entidadeNova, OperacaoDAO operacao){
       if (operacao == OperacaoDAO.REMOCAO) {
         String query = " SELECT DISTINCT 1 FROM LY_OPCOES_NEGOC_PERIODO WHERE "+
                        " LY_OPCOES_NEGOC_PERIODO.TIPO_ENCARGO = :tipo_encargo ";
         Map<String, Object> params = new HashMap<>();
         if (operacao == OperacaoDAO.REMOCAO) {
            params.put("tipo_encargo",entidadeVelha.getTipo_encargo());
         }
         if (getRepositorio().existeRegistroSql(query.toString(),params)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_tipo_encargos.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.tipoencargos.associado.a.opcoesnegocperiodo"));          
         }
       }
     }
     
     /**
      * Same removal check against LY_TIPO_BOLSA, reported with the tipobolsa message.
      */
     @SuppressWarnings("unused")
     protected void validarReferenceFkLyTipoEncargoBLyTipo(Ly_tipo_encargos entidadeVelha, Ly_tipo_encargos entidadeNova, OperacaoDAO operacao){
       if (operacao == OperacaoDAO.REMOCAO) {
         String query = " SELECT DISTINCT 1 FROM LY_TIPO_BOLSA WHERE "+
                        " LY_TIPO_BOLSA.TIPO_ENCARGO = :tipo_encargo ";
         Map<String, Object> params = new HashMap<>();
         if (operacao == OperacaoDAO.REMOCAO) {
            params.put("tipo_encargo",entidadeVelha.getTipo_encargo());
         }
         if (getRepositorio().existeRegistroSql(query.toString(),params)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_tipo_encargos.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.tipoencargos.associado.a.tipobolsa"));          
         }
       }
     }
     
     /**
      * Runs the six dependent-table checks in a fixed order; the first table found holding the
      * code throws, so its name is the one in the message even when later tables also refer to the
      * code.
      */
     protected void validarReferencias(Ly_tipo_encargos entidadeVelha, Ly_tipo_encargos entidadeNova, OperacaoDAO operacao){
        validarReferenceFkLyEncarEncargoscLyTipo(entidadeVelha,entidadeNova,operacao);
        validarReferenceFkLyEncarTipoencarLyTipo(entidadeVelha,entidadeNova,operacao);
        validarReferenceFkLyEncarTipoencGLyTipo(entidadeVelha,entidadeNova,operacao);
        validarReferenceFkLyItemPagEncLyTipo(entidadeVelha,entidadeNova,operacao);
        validarReferenceFkLyOpNgPerLyTpEnc(entidadeVelha,entidadeNova,operacao);
        validarReferenceFkLyTipoEncargoBLyTipo(entidadeVelha,entidadeNova,operacao);
     }
     
   /**
    * Calls a_APrI_LY_TIPO_ENCARGOS with the entity and lets the procedure rewrite its fields.
    * Returns null without touching the database when existeEP reports the procedure absent,
    * otherwise the text the procedure leaves in its first parameter.
    */
   @SuppressWarnings("unused")
     protected String executePrI(Ly_tipo_encargos entidade) {
        if (!existeEP("a_APrI_LY_TIPO_ENCARGOS")) {
            return null;
        }
        
        // The connection stays with the repository and is left open; try-with-resources closes
        // only the statement.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        
        // Seven placeholders: an error slot followed by the six columns in getDefinicaoColunas
        // order.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_TIPO_ENCARGOS(?,?,?,?,?,?,?)}")) {
            // Parameter 1 starts as null and is registered as VARCHAR output, so after execute it
            // holds only what the procedure wrote there.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getTipo_encargo());
            stmt.setString(3, entidade.getCategoria());
            stmt.setString(4, entidade.getDescricao());
            // Numeric fields are sent as a BigDecimal built from the value; a null field is sent
            // as SQL NULL, and the conditional keeps the constructor from seeing null.
            stmt.setBigDecimal(5, (entidade.getPrioridade() != null ? new BigDecimal(entidade.getPrioridade()) : null));
            stmt.setBigDecimal(6, (entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null));
            stmt.setString(7, entidade.getPre_calculado());
            // Registering parameters 2 to 7 as output as well makes them in-out, so the values
            // just set are what the procedure receives and may replace.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.CHAR);
            stmt.execute();
            // The error text is returned as the procedure left it, including null if it wrote
            // nothing.
            erro = stmt.getString(1);
            entidade.setTipo_encargo(stmt.getString(2));
            entidade.setCategoria(stmt.getString(3));
            entidade.setDescricao(stmt.getString(4));
            // getObject is tested first because JDBC getShort returns 0 for SQL NULL; without the
            // test a null priority would come back as 0.
            entidade.setPrioridade(stmt.getObject(5) == null ? null : stmt.getShort(5));
            entidade.setOrdem(stmt.getObject(6) == null ? null : stmt.getShort(6));
            entidade.setPre_calculado(stmt.getString(7));
            return erro;
        } catch (SQLException e) {
            // Any SQLException becomes a TechneApplicationException carrying the driver's message,
            // for error codes above 50000 and for all others alike.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
     }

   /**
    * Calls a_APoI_LY_TIPO_ENCARGOS with the same seven values as executePrI, but only the error
    * slot is read back and the entity is left as it was.
    */
   @SuppressWarnings("unused")
     protected String executePoI(Ly_tipo_encargos entidade) {
        if (!existeEP("a_APoI_LY_TIPO_ENCARGOS")) {
            return null;
        }
        
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_TIPO_ENCARGOS(?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getTipo_encargo());
            stmt.setString(3, entidade.getCategoria());
            stmt.setString(4, entidade.getDescricao());
            stmt.setBigDecimal(5, (entidade.getPrioridade() != null ? new BigDecimal(entidade.getPrioridade()) : null));
            stmt.setBigDecimal(6, (entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null));
            stmt.setString(7, entidade.getPre_calculado());
            // Only parameter 1 is output here, so parameters 2 to 7 are plain inputs.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
            
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
     }  

   /**
    * Calls a_APrU_LY_TIPO_ENCARGOS with the old row in parameters 2 to 7 and the new row in 8 to
    * 13; although the method takes entidadeNova first, the old values come first in the call.
    * Returned values replace fields of entidadeNova only.
    */
   @SuppressWarnings("unused")
     protected String executePrU(Ly_tipo_encargos entidadeNova, Ly_tipo_encargos entidadeVelha) {
        if (!existeEP("a_APrU_LY_TIPO_ENCARGOS")) {
            return null;
        }
        
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_TIPO_ENCARGOS(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // The old values are plain inputs: they are never registered as output, and
            // entidadeVelha is not modified.
            stmt.setString(2, entidadeVelha.getTipo_encargo());
            stmt.setString(3, entidadeVelha.getCategoria());
            stmt.setString(4, entidadeVelha.getDescricao());
            stmt.setBigDecimal(5, (entidadeVelha.getPrioridade() != null ? new BigDecimal(entidadeVelha.getPrioridade()) : null));
            stmt.setBigDecimal(6, (entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem()) : null));
            stmt.setString(7, entidadeVelha.getPre_calculado());
            stmt.setString(8, entidadeNova.getTipo_encargo());
            stmt.setString(9, entidadeNova.getCategoria());
            stmt.setString(10, entidadeNova.getDescricao());
            stmt.setBigDecimal(11, (entidadeNova.getPrioridade() != null ? new BigDecimal(entidadeNova.getPrioridade()) : null));
            stmt.setBigDecimal(12, (entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem()) : null));
            stmt.setString(13, entidadeNova.getPre_calculado());
            // Parameters 8 to 13 become in-out so the procedure can rewrite the incoming row,
            // while 2 to 7 stay input only.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(13, java.sql.Types.CHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Copied back in column order, with the same null test on the two numeric slots as in
            // executePrI.
            entidadeNova.setTipo_encargo(stmt.getString(8));
            entidadeNova.setCategoria(stmt.getString(9));
            entidadeNova.setDescricao(stmt.getString(10));
            entidadeNova.setPrioridade(stmt.getObject(11) == null ? null : stmt.getShort(11));
            entidadeNova.setOrdem(stmt.getObject(12) == null ? null : stmt.getShort(12));
            entidadeNova.setPre_calculado(stmt.getString(13));
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
     }

   /**
    * Sends the same thirteen values as executePrU to a_APoU_LY_TIPO_ENCARGOS, but only the error
    * text comes back and neither entity changes.
    */
   @SuppressWarnings("unused")
     protected String executePoU(Ly_tipo_encargos entidadeNova, Ly_tipo_encargos entidadeVelha) {
        if (!existeEP("a_APoU_LY_TIPO_ENCARGOS")) {
            return null;
        }
        
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_TIPO_ENCARGOS(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getTipo_encargo());
            stmt.setString(3, entidadeVelha.getCategoria());
            stmt.setString(4, entidadeVelha.getDescricao());
            stmt.setBigDecimal(5, (entidadeVelha.getPrioridade() != null ? new BigDecimal(entidadeVelha.getPrioridade()) : null));
            stmt.setBigDecimal(6, (entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem()) : null));
            stmt.setString(7, entidadeVelha.getPre_calculado());
            stmt.setString(8, entidadeNova.getTipo_encargo());
            stmt.setString(9, entidadeNova.getCategoria());
            stmt.setString(10, entidadeNova.getDescricao());
            stmt.setBigDecimal(11, (entidadeNova.getPrioridade() != null ? new BigDecimal(entidadeNova.getPrioridade()) : null));
            stmt.setBigDecimal(12, (entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem()) : null));
            stmt.setString(13, entidadeNova.getPre_calculado());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);            
            return erro;
            
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
     }
   
   /**
    * Removal counterpart of executePrI: sends the entity being removed to a_APrD_LY_TIPO_ENCARGOS
    * as seven in-out parameters and copies the returned values back into it.
    */
   @SuppressWarnings("unused")
     protected String executePrD(Ly_tipo_encargos entidade) {
        if (!existeEP("a_APrD_LY_TIPO_ENCARGOS")) {
            return null;
        }
        
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_TIPO_ENCARGOS(?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getTipo_encargo());
            stmt.setString(3, entidade.getCategoria());
            stmt.setString(4, entidade.getDescricao());
            stmt.setBigDecimal(5, (entidade.getPrioridade() != null ? new BigDecimal(entidade.getPrioridade()) : null));
            stmt.setBigDecimal(6, (entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null));
            stmt.setString(7, entidade.getPre_calculado());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.CHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The entity is overwritten with whatever the procedure returns, including null for
            // any slot it clears.
            entidade.setTipo_encargo(stmt.getString(2));
            entidade.setCategoria(stmt.getString(3));
            entidade.setDescricao(stmt.getString(4));
            entidade.setPrioridade(stmt.getObject(5) == null ? null : stmt.getShort(5));
            entidade.setOrdem(stmt.getObject(6) == null ? null : stmt.getShort(6));
            entidade.setPre_calculado(stmt.getString(7));
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
     }

   /**
    * Sends the removed entity to a_APoD_LY_TIPO_ENCARGOS and returns only the error text, or null
    * when existeEP reports the procedure absent.
    */
   @SuppressWarnings("unused")
     protected String executePoD(Ly_tipo_encargos entidade) {
        if (!existeEP("a_APoD_LY_TIPO_ENCARGOS")) {
            return null;
        }
        
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_TIPO_ENCARGOS(?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getTipo_encargo());
            stmt.setString(3, entidade.getCategoria());
            stmt.setString(4, entidade.getDescricao());
            stmt.setBigDecimal(5, (entidade.getPrioridade() != null ? new BigDecimal(entidade.getPrioridade()) : null));
            stmt.setBigDecimal(6, (entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null));
            stmt.setString(7, entidade.getPre_calculado());
            // As in executePoI, only the error slot is registered, so the six field values go in
            // as plain inputs.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
            
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
     }
}

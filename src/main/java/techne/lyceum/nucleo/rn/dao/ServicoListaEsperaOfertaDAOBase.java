/*
 * Describes and guards writes to the LY_LISTA_ESPERA_OFERTA table for Ly_lista_espera_oferta
 * entities, as a ServicoDAO subclass. It supplies the column metadata and the table name, and
 * turns message keys into text through getErrorMessage. Its validation hooks check required
 * fields, field sizes, primary-key existence, the unique combination of ID_PROSPECTO_CAPTACAO,
 * OFERTA_DE_CURSO and ID_OPCOES_OFERTA, and three foreign keys, each failing with a
 * LyceumException. The six execute hooks call a database procedure named
 * a_AP<suffix>_LY_LISTA_ESPERA_OFERTA only when existeEP reports it, pass the row's columns as
 * parameters and return the procedure's error text. All database access goes through the
 * repository returned by getRepositorio.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_lista_espera_oferta;

/**
 * Abstract, so it is used through a subclass. Every validator here reports failure by throwing
 * LyceumException with text from getErrorMessage, while the procedure hooks turn any SQLException
 * into a TechneApplicationException.
 */
public abstract class ServicoListaEsperaOfertaDAOBase extends ServicoDAO<Ly_lista_espera_oferta> {

    /**
     * Fixed table name. The same name is hard-coded in the unique-key query and in every procedure
     * name below, so a rename has to change all of them.
     */
    public String getTabela() {
		return "LY_LISTA_ESPERA_OFERTA";
	}

    /**
    * retorna uma lista de todas as colunas que compõem a tabela LyListaEsperaOferta
    *
    * @return List<DataMap>
    */
    @SuppressWarnings("rawtypes")
    public List<DataMap> getDefinicaoColunas(){
        // A new list is built on each call, so a caller that edits it does not affect later calls.
        // Each entry is a DataMap holding nomeColuna, tipoColuna and tamanhoColuna, and the six
        // entries follow the same column order that the procedure calls use for parameters 2 to 7.
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap id_lista_espera_oferta = new DataMap();
        id_lista_espera_oferta.put("nomeColuna", "ID_LISTA_ESPERA_OFERTA");
        id_lista_espera_oferta.put("tipoColuna", "T_NUMERO");
        id_lista_espera_oferta.put("tamanhoColuna", Integer.valueOf(10));
        listaColunas.add(id_lista_espera_oferta);

        DataMap ordem = new DataMap();
        ordem.put("nomeColuna", "ORDEM");
        ordem.put("tipoColuna", "T_NUMERO_PEQUENO");
        // ORDEM is the only T_NUMERO_PEQUENO column, sized 3, and the procedure calls handle it
        // through shortValue and getShort.
        ordem.put("tamanhoColuna", Integer.valueOf(3));
        listaColunas.add(ordem);

        DataMap id_prospecto_captacao = new DataMap();
        id_prospecto_captacao.put("nomeColuna", "ID_PROSPECTO_CAPTACAO");
        id_prospecto_captacao.put("tipoColuna", "T_NUMERO");
        id_prospecto_captacao.put("tamanhoColuna", Integer.valueOf(10));
        listaColunas.add(id_prospecto_captacao);

        DataMap oferta_de_curso = new DataMap();
        oferta_de_curso.put("nomeColuna", "OFERTA_DE_CURSO");
        oferta_de_curso.put("tipoColuna", "T_NUMERO");
        oferta_de_curso.put("tamanhoColuna", Integer.valueOf(10));
        listaColunas.add(oferta_de_curso);

        DataMap id_opcoes_oferta = new DataMap();
        id_opcoes_oferta.put("nomeColuna", "ID_OPCOES_OFERTA");
        id_opcoes_oferta.put("tipoColuna", "T_NUMERO");
        id_opcoes_oferta.put("tamanhoColuna", Integer.valueOf(10));
        listaColunas.add(id_opcoes_oferta);

        DataMap data_inclusao = new DataMap();
        data_inclusao.put("nomeColuna", "DATA_INCLUSAO");
        data_inclusao.put("tipoColuna", "T_DATA");
        data_inclusao.put("tamanhoColuna", Integer.valueOf(23));
        listaColunas.add(data_inclusao);

        return listaColunas;
    }


    /**
     * Each of the nineteen known keys is first looked up in MensagemLyceum. A result equal to the
     * key itself counts as no text found and falls back to the built-in Portuguese sentence; any
     * other result is returned. A key not in the list is returned unchanged, and a null key throws
     * NullPointerException at the first equals call.
     */
    public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_lista_espera_oferta.cadastro.campo.id_lista_espera_oferta.nao.informado")) {
		    // Example: if MensagemLyceum.get hands the key string back, the condition is false and
		    // the caller gets "Campo id_lista_espera_oferta não informado."; if it returns some
		    // other string, that string is fetched a second time and returned.
		    if(!chave.equals(MensagemLyceum.get(chave)))
			    return MensagemLyceum.get(chave);
		    else
			    return "Campo id_lista_espera_oferta não informado.";
		}
		else if (chave.equals("lyceum.ly_lista_espera_oferta.cadastro.tamanho.campo.id_lista_espera_oferta.nao.permitido")) {
		    if(!chave.equals(MensagemLyceum.get(chave)))
			    return MensagemLyceum.get(chave);
		    else
			    return "Tamanho do campo id_lista_espera_oferta não permitido.";
		}
		else if (chave.equals("lyceum.ly_lista_espera_oferta.cadastro.campo.ordem.nao.informado")) {
		    if(!chave.equals(MensagemLyceum.get(chave)))
			    return MensagemLyceum.get(chave);
		    else
			    return "Campo ordem não informado.";
		}
		else if (chave.equals("lyceum.ly_lista_espera_oferta.cadastro.tamanho.campo.ordem.nao.permitido")) {
		    if(!chave.equals(MensagemLyceum.get(chave)))
			    return MensagemLyceum.get(chave);
		    else
			    return "Tamanho do campo ordem não permitido.";
		}
		else if (chave.equals("lyceum.ly_lista_espera_oferta.cadastro.campo.id_prospecto_captacao.nao.informado")) {
		    if(!chave.equals(MensagemLyceum.get(chave)))
			    return MensagemLyceum.get(chave);
		    else
			    return "Campo id_prospecto_captacao não informado.";
		}
		else if (chave.equals("lyceum.ly_lista_espera_oferta.cadastro.tamanho.campo.id_prospecto_captacao.nao.permitido")) {
		    if(!chave.equals(MensagemLyceum.get(chave)))
			    return MensagemLyceum.get(chave);
		    else
			    return "Tamanho do campo id_prospecto_captacao não permitido.";
		}
		else if (chave.equals("lyceum.ly_lista_espera_oferta.cadastro.campo.oferta_de_curso.nao.informado")) {
		    if(!chave.equals(MensagemLyceum.get(chave)))
			    return MensagemLyceum.get(chave);
		    else
			    return "Campo oferta_de_curso não informado.";
		}
		else if (chave.equals("lyceum.ly_lista_espera_oferta.cadastro.tamanho.campo.oferta_de_curso.nao.permitido")) {
		    if(!chave.equals(MensagemLyceum.get(chave)))
			    return MensagemLyceum.get(chave);
		    else
			    return "Tamanho do campo oferta_de_curso não permitido.";
		}
		else if (chave.equals("lyceum.ly_lista_espera_oferta.cadastro.tamanho.campo.id_opcoes_oferta.nao.permitido")) {
		    // ID_OPCOES_OFERTA has only a size message and no missing-value message, which matches
		    // validarNull never requiring that column.
		    if(!chave.equals(MensagemLyceum.get(chave)))
			    return MensagemLyceum.get(chave);
		    else
			    return "Tamanho do campo id_opcoes_oferta não permitido.";
		}
		else if (chave.equals("lyceum.ly_lista_espera_oferta.cadastro.campo.data_inclusao.nao.informado")) {
		    // DATA_INCLUSAO is the reverse case: it has a missing-value message but no size
		    // message, since validarTamanhoCampos does not check the date.
		    if(!chave.equals(MensagemLyceum.get(chave)))
			    return MensagemLyceum.get(chave);
		    else
			    return "Campo data_inclusao não informado.";
		}
		else if (chave.equals("lyceum.ly_lista_espera_oferta.cadastro.listaesperaoferta.nao.cadastrado")) {
		    if(!chave.equals(MensagemLyceum.get(chave)))
			    return MensagemLyceum.get(chave);
		    else
			    return "ListaEsperaOferta não cadastrado.";
		}
		else if (chave.equals("lyceum.ly_lista_espera_oferta.cadastro.listaesperaoferta.ja.cadastrado")) {
		    if(!chave.equals(MensagemLyceum.get(chave)))
			    return MensagemLyceum.get(chave);
		    else
			    return "ListaEsperaOferta já cadastrado.";
		}
		else if (chave.equals("lyceum.ly_lista_espera_oferta.cadastro.listaesperaoferta.uqlylistaesperaoferta.ja.cadastrado")) {
		    // Used by validarUniqueKeyUqLyListaEsperaOferta when a row already holds the same
		    // three-column combination.
		    if(!chave.equals(MensagemLyceum.get(chave)))
			    return MensagemLyceum.get(chave);
		    else
			    return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: ID_PROSPECTO_CAPTACAO,OFERTA_DE_CURSO,ID_OPCOES_OFERTA";
		}
		else if (chave.equals("lyceum.ly_lista_espera_oferta.cadastro.insercao.nao.permitida.nao.existe.ofertacurso.associado.a.listaesperaoferta")) {
		    // The validators never write these six keys out literally. The foreign-key checks
		    // build them from the lowercased operation text, so the key text here must match that
		    // built form exactly, or the fallback is skipped and the raw key comes back.
		    if(!chave.equals(MensagemLyceum.get(chave)))
			    return MensagemLyceum.get(chave);
		    else
			    return "Inserção não permitida: não existe OfertaCurso associado a ListaEsperaOferta.";
		}
		else if (chave.equals("lyceum.ly_lista_espera_oferta.cadastro.alteracao.nao.permitida.nao.existe.ofertacurso.associado.a.listaesperaoferta")) {
		    if(!chave.equals(MensagemLyceum.get(chave)))
			    return MensagemLyceum.get(chave);
		    else
			    return "Alteração não permitida: não existe OfertaCurso associado a ListaEsperaOferta.";
		}
		else if (chave.equals("lyceum.ly_lista_espera_oferta.cadastro.insercao.nao.permitida.nao.existe.opcoesoferta.associado.a.listaesperaoferta")) {
		    if(!chave.equals(MensagemLyceum.get(chave)))
			    return MensagemLyceum.get(chave);
		    else
			    return "Inserção não permitida: não existe OpcoesOferta associado a ListaEsperaOferta.";
		}
		else if (chave.equals("lyceum.ly_lista_espera_oferta.cadastro.alteracao.nao.permitida.nao.existe.opcoesoferta.associado.a.listaesperaoferta")) {
		    if(!chave.equals(MensagemLyceum.get(chave)))
			    return MensagemLyceum.get(chave);
		    else
			    return "Alteração não permitida: não existe OpcoesOferta associado a ListaEsperaOferta.";
		}
		else if (chave.equals("lyceum.ly_lista_espera_oferta.cadastro.insercao.nao.permitida.nao.existe.prospectocaptacao.associado.a.listaesperaoferta")) {
		    if(!chave.equals(MensagemLyceum.get(chave)))
			    return MensagemLyceum.get(chave);
		    else
			    return "Inserção não permitida: não existe ProspectoCaptacao associado a ListaEsperaOferta.";
		}
		else if (chave.equals("lyceum.ly_lista_espera_oferta.cadastro.alteracao.nao.permitida.nao.existe.prospectocaptacao.associado.a.listaesperaoferta")) {
		    if(!chave.equals(MensagemLyceum.get(chave)))
			    return MensagemLyceum.get(chave);
		    else
			    return "Alteração não permitida: não existe ProspectoCaptacao associado a ListaEsperaOferta.";
		}else{ 		    return chave;
		}
	}
    /**
     * Checks the fields in a fixed order and throws on the first empty one, so only one message is
     * reported even when several fields are empty. Validacoes.ehNullOuVazio decides what counts as
     * empty. ID_OPCOES_OFERTA is not checked and may stay null.
     */
    protected void validarNull(Ly_lista_espera_oferta entidade, boolean validaIdentity) {
        // The identifier is required only when validaIdentity is true. validarCampos passes false
        // for INSERCAO, so a new row may arrive without ID_LISTA_ESPERA_OFERTA, and passes true
        // for REMOCAO and ALTERACAO.
        if (Validacoes.ehNullOuVazio(entidade.getId_lista_espera_oferta()) && validaIdentity) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_lista_espera_oferta.cadastro.campo.id_lista_espera_oferta.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getOrdem())) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_lista_espera_oferta.cadastro.campo.ordem.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getId_prospecto_captacao())) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_lista_espera_oferta.cadastro.campo.id_prospecto_captacao.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getOferta_de_curso())) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_lista_espera_oferta.cadastro.campo.oferta_de_curso.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getData_inclusao())) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_lista_espera_oferta.cadastro.campo.data_inclusao.nao.informado"));
        }
    }
    /**
     * Limits each numeric value by the length of its decimal text, matching the tamanhoColuna
     * values in getDefinicaoColunas: 10 for the long columns and 3 for ORDEM. A minus sign counts
     * toward the length. Null values pass here and are left to validarNull. DATA_INCLUSAO is not
     * checked.
     */
    protected void validarTamanhoCampos(Ly_lista_espera_oferta entidade) {
        // Example: 9999999999 has ten characters and passes, while 10000000000 has eleven and
        // fails; -999999999 passes but -1000000000 fails.
        if (entidade.getId_lista_espera_oferta() != null && entidade.getId_lista_espera_oferta().toString().length() > 10){
            throw new LyceumException(this.getErrorMessage("lyceum.ly_lista_espera_oferta.cadastro.tamanho.campo.id_lista_espera_oferta.nao.permitido"));
        }
        // ORDEM allows three characters: 999 and -99 pass, while 1000 and -100 fail.
        if (entidade.getOrdem() != null && entidade.getOrdem().toString().length() > 3){
            throw new LyceumException(this.getErrorMessage("lyceum.ly_lista_espera_oferta.cadastro.tamanho.campo.ordem.nao.permitido"));
        }
        if (entidade.getId_prospecto_captacao() != null && entidade.getId_prospecto_captacao().toString().length() > 10){
            throw new LyceumException(this.getErrorMessage("lyceum.ly_lista_espera_oferta.cadastro.tamanho.campo.id_prospecto_captacao.nao.permitido"));
        }
        if (entidade.getOferta_de_curso() != null && entidade.getOferta_de_curso().toString().length() > 10){
            throw new LyceumException(this.getErrorMessage("lyceum.ly_lista_espera_oferta.cadastro.tamanho.campo.oferta_de_curso.nao.permitido"));
        }
        if (entidade.getId_opcoes_oferta() != null && entidade.getId_opcoes_oferta().toString().length() > 10){
            throw new LyceumException(this.getErrorMessage("lyceum.ly_lista_espera_oferta.cadastro.tamanho.campo.id_opcoes_oferta.nao.permitido"));
        }
    }
        /**
         * The operation decides which entity is checked. INSERCAO checks only the new entity and
         * skips the identifier, REMOCAO checks only the old entity, and ALTERACAO checks both,
         * identifier included. Any other OperacaoDAO value checks nothing.
         */
        @Override
    protected void validarCampos(Ly_lista_espera_oferta entidadeVelha, Ly_lista_espera_oferta entidadeNova, OperacaoDAO operacao) {
        if (operacao==OperacaoDAO.INSERCAO){
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao==OperacaoDAO.REMOCAO){
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao==OperacaoDAO.ALTERACAO){
            // On ALTERACAO the new entity is checked first, so when both entities are faulty the
            // message describes the new one.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Confirms that the row being removed or changed exists by asking the repository whether the
     * entity's PK is present for Ly_lista_espera_oferta. INSERCAO and any other operation pass
     * without a lookup.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void validarPrimaryKey(Ly_lista_espera_oferta entidadeVelha, Ly_lista_espera_oferta entidadeNova, OperacaoDAO operacao) {
        if (operacao==OperacaoDAO.REMOCAO){
            // On REMOCAO a null PK fails in the same way as an unknown one, and both give the "não
            // cadastrado" message.
            if(!(entidadeVelha.getPK()!=null && this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_lista_espera_oferta.class)))
                throw new LyceumException(this.getErrorMessage("lyceum.ly_lista_espera_oferta.cadastro.listaesperaoferta.nao.cadastrado"));
        } else if (operacao==OperacaoDAO.ALTERACAO){
            // On ALTERACAO the lookup uses the new entity's PK. Unlike REMOCAO, a null PK passes
            // here without a query.
            if(entidadeNova.getPK()!=null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_lista_espera_oferta.class))
                throw new LyceumException(this.getErrorMessage("lyceum.ly_lista_espera_oferta.cadastro.listaesperaoferta.nao.cadastrado"));
        }
    }
    /**
     * Keeps the combination ID_PROSPECTO_CAPTACAO, OFERTA_DE_CURSO, ID_OPCOES_OFERTA unique with
     * one existence query against the table. The check runs only for INSERCAO and ALTERACAO.
     */
    protected void validarUniqueKeyUqLyListaEsperaOferta(Ly_lista_espera_oferta entidadeVelha, Ly_lista_espera_oferta entidadeNova, OperacaoDAO operacao) {
        if(!(operacao==OperacaoDAO.INSERCAO ||operacao==OperacaoDAO.ALTERACAO))
            return;
        if(operacao==OperacaoDAO.ALTERACAO){
            // An update that leaves all three columns as they were skips the query, because the
            // query would otherwise find the row's own values. Each column is compared
            // null-safely: either both are null, or the old value is non-null and equals the new
            // one. Example: old (5, 7, null) with new (5, 7, null) returns here, while old (5, 7,
            // null) with new (5, 7, 2) runs the query for (5, 7, 2).
            if(((entidadeVelha.getId_prospecto_captacao()==null && entidadeNova.getId_prospecto_captacao()==null) || (entidadeVelha.getId_prospecto_captacao()!=null && entidadeVelha.getId_prospecto_captacao().equals(entidadeNova.getId_prospecto_captacao()))) &&
                ((entidadeVelha.getOferta_de_curso()==null && entidadeNova.getOferta_de_curso()==null) || (entidadeVelha.getOferta_de_curso()!=null && entidadeVelha.getOferta_de_curso().equals(entidadeNova.getOferta_de_curso()))) &&
                ((entidadeVelha.getId_opcoes_oferta()==null && entidadeNova.getId_opcoes_oferta()==null) || (entidadeVelha.getId_opcoes_oferta()!=null && entidadeVelha.getId_opcoes_oferta().equals(entidadeNova.getId_opcoes_oferta()))) )
               return;
        }
        // SELECT DISTINCT 1 only reports whether a matching row exists. The third condition lets a
        // null ID_OPCOES_OFERTA match rows whose column is null, which plain equality would not
        // do, so two entries that differ only by having no option count as duplicates.
        String query=" SELECT DISTINCT 1 FROM LY_LISTA_ESPERA_OFERTA" +
                 " WHERE " +
                 " ID_PROSPECTO_CAPTACAO = :id_prospecto_captacao " +
                 " AND " +
                 " OFERTA_DE_CURSO = :oferta_de_curso " +
                 " AND " +
                 " (ID_OPCOES_OFERTA = :id_opcoes_oferta or ( ID_OPCOES_OFERTA is null and :id_opcoes_oferta is null) ) " ;
        // The map keys must match the :names in the query. id_opcoes_oferta appears twice in the
        // query and both uses are bound from this one entry.
        Map<String,Object> params=new HashMap<String,Object>();
        params.put("id_prospecto_captacao",entidadeNova.getId_prospecto_captacao());
        params.put("oferta_de_curso",entidadeNova.getOferta_de_curso());
        params.put("id_opcoes_oferta",entidadeNova.getId_opcoes_oferta());
        // Any matching row fails the operation with the unique-key message.
        if (this.getRepositorio().existeRegistroSql(query.toString(),params))
            throw new LyceumException(this.getErrorMessage("lyceum.ly_lista_espera_oferta.cadastro.listaesperaoferta.uqlylistaesperaoferta.ja.cadastrado"));
    
    }

    /**
     * Only one unique check is defined in this class, so this hook just delegates to it.
     */
    @Override
	@SuppressWarnings("unchecked")
    protected void validarUniqueKey(Ly_lista_espera_oferta entidadeVelha, Ly_lista_espera_oferta entidadeNova, OperacaoDAO operacao) {
    	this.validarUniqueKeyUqLyListaEsperaOferta(entidadeVelha, entidadeNova, operacao );
    	}
    /**
     * Checks that OFERTA_DE_CURSO refers to an existing LY_OFERTA_CURSO row, and does so only on
     * INSERCAO and ALTERACAO.
     */
    protected void validarForeignKeyFkLyListaEsperaOfertaOferta(Ly_lista_espera_oferta entidadeVelha, Ly_lista_espera_oferta entidadeNova, OperacaoDAO operacao) {
        if (!( operacao==OperacaoDAO.INSERCAO || operacao==OperacaoDAO.ALTERACAO)){
            return;
        }
        // A null reference is not looked up here; requiring the value is left to validarNull.
        if (entidadeNova.getOferta_de_curso()==null){
            return;
        }
        // unchanged reference on update needs no lookup
        if (operacao==OperacaoDAO.ALTERACAO) {
            // equals is called on the new value, so an update from a null old value to a new value
            // still goes to the lookup.
            if (entidadeNova.getOferta_de_curso().equals(entidadeVelha.getOferta_de_curso()))
                return;
        }
        // Looks only for the existence of a LY_OFERTA_CURSO row with this OFERTA_DE_CURSO.
        String query=" SELECT DISTINCT 1 FROM LY_OFERTA_CURSO" +
                 " WHERE " +
                 " LY_OFERTA_CURSO.OFERTA_DE_CURSO = :oferta_de_curso " ;
        Map<String,Object> params=new HashMap<String,Object>();
        params.put("oferta_de_curso",entidadeNova.getOferta_de_curso());
        // The message key is built from operacao.toString() in lower case. If that text is
        // "insercao" or "alteracao", it matches a branch in getErrorMessage, for example
        // ...cadastro.insercao.nao.permitida.nao.existe.ofertacurso.associado.a.listaesperaoferta.
        // Any other text makes getErrorMessage return the key itself.
        if (!this.getRepositorio().existeRegistroSql(query.toString(),params))
            throw new LyceumException(this.getErrorMessage("lyceum.ly_lista_espera_oferta.cadastro." +operacao.toString().toLowerCase()+".nao.permitida.nao.existe.ofertacurso.associado.a.listaesperaoferta"));
    
    }
    /**
     * Applies the same pattern to ID_OPCOES_OFERTA, checked against LY_OPCOES_OFERTA.
     */
    protected void validarForeignKeyFkLyListaEsperaOfertaOpcoesOferta(Ly_lista_espera_oferta entidadeVelha, Ly_lista_espera_oferta entidadeNova, OperacaoDAO operacao) {
        if (!( operacao==OperacaoDAO.INSERCAO || operacao==OperacaoDAO.ALTERACAO)){
            return;
        }
        // validarNull does not require ID_OPCOES_OFERTA, so a null here is accepted without a
        // query, and no other check in this class rejects it.
        if (entidadeNova.getId_opcoes_oferta()==null){
            return;
        }
        if (operacao==OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getId_opcoes_oferta().equals(entidadeVelha.getId_opcoes_oferta()))
                return;
        }
        // Looks up LY_OPCOES_OFERTA by its ID_OPCOES_OFERTA column.
        String query=" SELECT DISTINCT 1 FROM LY_OPCOES_OFERTA" +
                 " WHERE " +
                 " LY_OPCOES_OFERTA.ID_OPCOES_OFERTA = :id_opcoes_oferta " ;
        Map<String,Object> params=new HashMap<String,Object>();
        params.put("id_opcoes_oferta",entidadeNova.getId_opcoes_oferta());
        // The key is built as in the course-offer check and ends in
        // opcoesoferta.associado.a.listaesperaoferta.
        if (!this.getRepositorio().existeRegistroSql(query.toString(),params))
            throw new LyceumException(this.getErrorMessage("lyceum.ly_lista_espera_oferta.cadastro." +operacao.toString().toLowerCase()+".nao.permitida.nao.existe.opcoesoferta.associado.a.listaesperaoferta"));
    
    }
    /**
     * Applies the same pattern to ID_PROSPECTO_CAPTACAO, checked against LY_PROSPECTO_CAPTACAO.
     */
    protected void validarForeignKeyFkLyListaEsperaOfertaProspecto(Ly_lista_espera_oferta entidadeVelha, Ly_lista_espera_oferta entidadeNova, OperacaoDAO operacao) {
        if (!( operacao==OperacaoDAO.INSERCAO || operacao==OperacaoDAO.ALTERACAO)){
            return;
        }
        if (entidadeNova.getId_prospecto_captacao()==null){
            return;
        }
        if (operacao==OperacaoDAO.ALTERACAO) {
            // As in the other two reference checks, an update that keeps the same prospect makes
            // no query.
            if (entidadeNova.getId_prospecto_captacao().equals(entidadeVelha.getId_prospecto_captacao()))
                return;
        }
        String query=" SELECT DISTINCT 1 FROM LY_PROSPECTO_CAPTACAO" +
                 " WHERE " +
                 " LY_PROSPECTO_CAPTACAO.ID_PROSPECTO_CAPTACAO = :id_prospecto_captacao " ;
        Map<String,Object> params=new HashMap<String,Object>();
        params.put("id_prospecto_captacao",entidadeNova.getId_prospecto_captacao());
        // The key ends in prospectocaptacao.associado.a.listaesperaoferta and again depends on the
        // lowercased operation text.
        if (!this.getRepositorio().existeRegistroSql(query.toString(),params))
            throw new LyceumException(this.getErrorMessage("lyceum.ly_lista_espera_oferta.cadastro." +operacao.toString().toLowerCase()+".nao.permitida.nao.existe.prospectocaptacao.associado.a.listaesperaoferta"));
    
    }

	/**
	 * Runs the three reference checks in the order course offer, option, prospect. The first
	 * missing reference throws, so the later checks are not queried.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected void validarForeignKey(Ly_lista_espera_oferta entidadeVelha, Ly_lista_espera_oferta entidadeNova, OperacaoDAO operacao) {
			validarForeignKeyFkLyListaEsperaOfertaOferta(entidadeVelha, entidadeNova, operacao );
			validarForeignKeyFkLyListaEsperaOfertaOpcoesOferta(entidadeVelha, entidadeNova, operacao );
			validarForeignKeyFkLyListaEsperaOfertaProspecto(entidadeVelha, entidadeNova, operacao );
	}

	/**
	 * Calls a_APrI_LY_LISTA_ESPERA_OFERTA with the entity's six columns as in/out parameters and
	 * copies the procedure's values back onto entidade, so this call can change the entity.
	 * Returns the procedure's error text, or null when the procedure does not exist.
	 */
	@Override
	protected String executePrI(Ly_lista_espera_oferta entidade) {
		 // When existeEP reports no such procedure, nothing is called and entidade stays as it
		 // was.
		 if(!existeEP("a_APrI_LY_LISTA_ESPERA_OFERTA")){
			 return null;
		 }
		 // The try-with-resources block closes only the CallableStatement; the connection comes
		 // from the repository and is left open.
		 Connection conn = getRepositorio().getConnection();
		 String erro = "";
		 // Parameter 1 carries the error text, and parameters 2 to 7 are the columns in the order
		 // of getDefinicaoColunas.
		 try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_LISTA_ESPERA_OFERTA(?,?,?,?,?,?,?)}")){
		 // Parameter 1 goes in as SQL NULL and is registered below as VARCHAR output so that the
		 // procedure can fill it.
		 stmt.setString(1, null);
		 // Long fields are passed as a BigDecimal built from longValue, and a null field is sent
		 // as SQL NULL rather than zero.
		 stmt.setBigDecimal(2, (entidade.getId_lista_espera_oferta()!=null) ? new BigDecimal(entidade.getId_lista_espera_oferta().longValue()):null);
		 // ORDEM is converted in the same way, through shortValue.
		 stmt.setBigDecimal(3, (entidade.getOrdem()!=null) ? new BigDecimal(entidade.getOrdem().shortValue()):null);
		 stmt.setBigDecimal(4, (entidade.getId_prospecto_captacao()!=null) ? new BigDecimal(entidade.getId_prospecto_captacao().longValue()):null);
		 stmt.setBigDecimal(5, (entidade.getOferta_de_curso()!=null) ? new BigDecimal(entidade.getOferta_de_curso().longValue()):null);
		 stmt.setBigDecimal(6, (entidade.getId_opcoes_oferta()!=null) ? new BigDecimal(entidade.getId_opcoes_oferta().longValue()):null);
		 // DATA_INCLUSAO is passed as a java.sql.Timestamp built from its epoch milliseconds.
		 stmt.setTimestamp(7, (entidade.getData_inclusao()!=null) ? new java.sql.Timestamp(entidade.getData_inclusao().getTime()):null);
		 // Registering parameters 2 to 7 as outputs after setting them makes each one in/out. The
		 // NUMERIC and TIMESTAMP types registered here must agree with the getters used after
		 // execute.
		 stmt.registerOutParameter(1, Types.VARCHAR);
		 stmt.registerOutParameter(2, Types.NUMERIC);
		 stmt.registerOutParameter(3, Types.NUMERIC);
		 stmt.registerOutParameter(4, Types.NUMERIC);
		 stmt.registerOutParameter(5, Types.NUMERIC);
		 stmt.registerOutParameter(6, Types.NUMERIC);
		 stmt.registerOutParameter(7, Types.TIMESTAMP);
		 stmt.execute();
		 // The error text is read before the columns; it may be null if the procedure leaves it
		 // unset, and it is returned as it is.
		 erro = stmt.getString(1);
		 // getLong and getShort return 0 for SQL NULL, so a key or required numeric column the
		 // procedure leaves null comes back as 0 on the entity. ID_OPCOES_OFERTA, which validarNull
		 // never requires, is checked first and keeps null.
		 entidade.setId_lista_espera_oferta(stmt.getLong(2));
		 entidade.setOrdem(stmt.getShort(3));
		 entidade.setId_prospecto_captacao(stmt.getLong(4));
		 entidade.setOferta_de_curso(stmt.getLong(5));
		 entidade.setId_opcoes_oferta(stmt.getObject(6) == null ? null : stmt.getLong(6));
		 // Parameter 7 is registered as TIMESTAMP and read with getTimestamp, so the entity
		 // receives a java.sql.Timestamp.
		 entidade.setData_inclusao(stmt.getTimestamp(7));
		 // The text is returned without inspection, and this method itself never throws because of
		 // it.
		 return erro;
		 }catch(SQLException e){
			 // Both branches throw TechneApplicationException carrying only the SQLException
			 // message, so the database error code and the original exception are not passed on.
			 if (e.getErrorCode()>50000){
				 throw new TechneApplicationException(e.getMessage());
			 } else{
				 throw new TechneApplicationException(e.getMessage());
			 }
		 }
	}
	/**
	 * Calls a_APoI_LY_LISTA_ESPERA_OFERTA with the same seven parameters, but only parameter 1 is
	 * an output, so entidade is read and never changed here.
	 */
	@Override
	protected String executePoI(Ly_lista_espera_oferta entidade) {
		 if(!existeEP("a_APoI_LY_LISTA_ESPERA_OFERTA")){
			 return null;
		 }
		 Connection conn = getRepositorio().getConnection();
		 String erro = "";
		 try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_LISTA_ESPERA_OFERTA(?,?,?,?,?,?,?)}")){
		 stmt.setString(1, null);
		 stmt.setBigDecimal(2, (entidade.getId_lista_espera_oferta()!=null) ? new BigDecimal(entidade.getId_lista_espera_oferta().longValue()):null);
		 stmt.setBigDecimal(3, (entidade.getOrdem()!=null) ? new BigDecimal(entidade.getOrdem().shortValue()):null);
		 stmt.setBigDecimal(4, (entidade.getId_prospecto_captacao()!=null) ? new BigDecimal(entidade.getId_prospecto_captacao().longValue()):null);
		 stmt.setBigDecimal(5, (entidade.getOferta_de_curso()!=null) ? new BigDecimal(entidade.getOferta_de_curso().longValue()):null);
		 stmt.setBigDecimal(6, (entidade.getId_opcoes_oferta()!=null) ? new BigDecimal(entidade.getId_opcoes_oferta().longValue()):null);
		 stmt.setTimestamp(7, (entidade.getData_inclusao()!=null) ? new java.sql.Timestamp(entidade.getData_inclusao().getTime()):null);
		 // Only the error text is registered for output; the column values are inputs only.
		 stmt.registerOutParameter(1, Types.VARCHAR);
		 stmt.execute();
		 erro = stmt.getString(1);
		 return erro;
		 }catch(SQLException e){
			 if (e.getErrorCode()>50000){
				 throw new TechneApplicationException(e.getMessage());
			 } else{
				 throw new TechneApplicationException(e.getMessage());
			 }
		 }
	}
	/**
	 * Calls a_APrU_LY_LISTA_ESPERA_OFERTA with thirteen parameters: the error text, then the old
	 * entity's six columns, then the new entity's six. The method takes entidadeNova first but the
	 * procedure receives entidadeVelha first, so swapped arguments at a call site would swap old
	 * and new in the database call.
	 */
	@Override
	protected String executePrU(Ly_lista_espera_oferta entidadeNova, Ly_lista_espera_oferta entidadeVelha) {
		 if(!existeEP("a_APrU_LY_LISTA_ESPERA_OFERTA")){
			 return null;
		 }
		 Connection conn = getRepositorio().getConnection();
		 String erro = "";
		 try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_LISTA_ESPERA_OFERTA(?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
		 stmt.setString(1, null);
		 // Parameters 2 to 7 come from entidadeVelha and are inputs only.
		 stmt.setBigDecimal(2, (entidadeVelha.getId_lista_espera_oferta()!=null) ? new BigDecimal(entidadeVelha.getId_lista_espera_oferta().longValue()):null);
		 stmt.setBigDecimal(3, (entidadeVelha.getOrdem()!=null) ? new BigDecimal(entidadeVelha.getOrdem().shortValue()):null);
		 stmt.setBigDecimal(4, (entidadeVelha.getId_prospecto_captacao()!=null) ? new BigDecimal(entidadeVelha.getId_prospecto_captacao().longValue()):null);
		 stmt.setBigDecimal(5, (entidadeVelha.getOferta_de_curso()!=null) ? new BigDecimal(entidadeVelha.getOferta_de_curso().longValue()):null);
		 stmt.setBigDecimal(6, (entidadeVelha.getId_opcoes_oferta()!=null) ? new BigDecimal(entidadeVelha.getId_opcoes_oferta().longValue()):null);
		 stmt.setTimestamp(7, (entidadeVelha.getData_inclusao()!=null) ? new java.sql.Timestamp(entidadeVelha.getData_inclusao().getTime()):null);
		 // Parameters 8 to 13 come from entidadeNova, in the same column order.
		 stmt.setBigDecimal(8, (entidadeNova.getId_lista_espera_oferta()!=null) ? new BigDecimal(entidadeNova.getId_lista_espera_oferta().longValue()):null);
		 stmt.setBigDecimal(9, (entidadeNova.getOrdem()!=null) ? new BigDecimal(entidadeNova.getOrdem().shortValue()):null);
		 stmt.setBigDecimal(10, (entidadeNova.getId_prospecto_captacao()!=null) ? new BigDecimal(entidadeNova.getId_prospecto_captacao().longValue()):null);
		 stmt.setBigDecimal(11, (entidadeNova.getOferta_de_curso()!=null) ? new BigDecimal(entidadeNova.getOferta_de_curso().longValue()):null);
		 stmt.setBigDecimal(12, (entidadeNova.getId_opcoes_oferta()!=null) ? new BigDecimal(entidadeNova.getId_opcoes_oferta().longValue()):null);
		 stmt.setTimestamp(13, (entidadeNova.getData_inclusao()!=null) ? new java.sql.Timestamp(entidadeNova.getData_inclusao().getTime()):null);
		 stmt.registerOutParameter(1, Types.VARCHAR);
		 // Only the new columns are in/out, so the procedure may rewrite entidadeNova while
		 // entidadeVelha is never changed.
		 stmt.registerOutParameter(8, Types.NUMERIC);
		 stmt.registerOutParameter(9, Types.NUMERIC);
		 stmt.registerOutParameter(10, Types.NUMERIC);
		 stmt.registerOutParameter(11, Types.NUMERIC);
		 stmt.registerOutParameter(12, Types.NUMERIC);
		 stmt.registerOutParameter(13, Types.TIMESTAMP);
		 stmt.execute();
		 erro = stmt.getString(1);
		 // The same NULL reading applies to the new row's numeric fields.
		 entidadeNova.setId_lista_espera_oferta(stmt.getLong(8));
		 entidadeNova.setOrdem(stmt.getShort(9));
		 entidadeNova.setId_prospecto_captacao(stmt.getLong(10));
		 entidadeNova.setOferta_de_curso(stmt.getLong(11));
		 // ID_OPCOES_OFERTA keeps a null value through the getObject check, as in the
		 // single-entity calls.
		 entidadeNova.setId_opcoes_oferta(stmt.getObject(12) == null ? null : stmt.getLong(12));
		 entidadeNova.setData_inclusao(stmt.getTimestamp(13));
		 return erro;
		 }catch(SQLException e){
			 if (e.getErrorCode()>50000){
				 throw new TechneApplicationException(e.getMessage());
			 } else{
				 throw new TechneApplicationException(e.getMessage());
			 }
		 }
	}
	/**
	 * Calls a_APoU_LY_LISTA_ESPERA_OFERTA with the same thirteen-parameter layout, old columns
	 * before new ones. Only the error text is an output, so neither entity is changed.
	 */
	@Override
	protected String executePoU(Ly_lista_espera_oferta entidadeNova, Ly_lista_espera_oferta entidadeVelha) {
		 if(!existeEP("a_APoU_LY_LISTA_ESPERA_OFERTA")){
			 return null;
		 }
		 Connection conn = getRepositorio().getConnection();
		 String erro = "";
		 try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_LISTA_ESPERA_OFERTA(?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
		 stmt.setString(1, null);
		 stmt.setBigDecimal(2, (entidadeVelha.getId_lista_espera_oferta()!=null) ? new BigDecimal(entidadeVelha.getId_lista_espera_oferta().longValue()):null);
		 stmt.setBigDecimal(3, (entidadeVelha.getOrdem()!=null) ? new BigDecimal(entidadeVelha.getOrdem().shortValue()):null);
		 stmt.setBigDecimal(4, (entidadeVelha.getId_prospecto_captacao()!=null) ? new BigDecimal(entidadeVelha.getId_prospecto_captacao().longValue()):null);
		 stmt.setBigDecimal(5, (entidadeVelha.getOferta_de_curso()!=null) ? new BigDecimal(entidadeVelha.getOferta_de_curso().longValue()):null);
		 stmt.setBigDecimal(6, (entidadeVelha.getId_opcoes_oferta()!=null) ? new BigDecimal(entidadeVelha.getId_opcoes_oferta().longValue()):null);
		 stmt.setTimestamp(7, (entidadeVelha.getData_inclusao()!=null) ? new java.sql.Timestamp(entidadeVelha.getData_inclusao().getTime()):null);
		 stmt.setBigDecimal(8, (entidadeNova.getId_lista_espera_oferta()!=null) ? new BigDecimal(entidadeNova.getId_lista_espera_oferta().longValue()):null);
		 stmt.setBigDecimal(9, (entidadeNova.getOrdem()!=null) ? new BigDecimal(entidadeNova.getOrdem().shortValue()):null);
		 stmt.setBigDecimal(10, (entidadeNova.getId_prospecto_captacao()!=null) ? new BigDecimal(entidadeNova.getId_prospecto_captacao().longValue()):null);
		 stmt.setBigDecimal(11, (entidadeNova.getOferta_de_curso()!=null) ? new BigDecimal(entidadeNova.getOferta_de_curso().longValue()):null);
		 stmt.setBigDecimal(12, (entidadeNova.getId_opcoes_oferta()!=null) ? new BigDecimal(entidadeNova.getId_opcoes_oferta().longValue()):null);
		 stmt.setTimestamp(13, (entidadeNova.getData_inclusao()!=null) ? new java.sql.Timestamp(entidadeNova.getData_inclusao().getTime()):null);
		 stmt.registerOutParameter(1, Types.VARCHAR);
		 stmt.execute();
		 erro = stmt.getString(1);
		 return erro;
		 }catch(SQLException e){
			 if (e.getErrorCode()>50000){
				 throw new TechneApplicationException(e.getMessage());
			 } else{
				 throw new TechneApplicationException(e.getMessage());
			 }
		 }
	}
	/**
	 * Calls a_APrD_LY_LISTA_ESPERA_OFERTA with the entity's columns and returns its error text, or
	 * null when the procedure is absent.
	 */
	@Override
	protected String executePrD(Ly_lista_espera_oferta entidade) {
		 if(!existeEP("a_APrD_LY_LISTA_ESPERA_OFERTA")){
			 return null;
		 }
		 Connection conn = getRepositorio().getConnection();
		 String erro = "";
		 try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_LISTA_ESPERA_OFERTA(?,?,?,?,?,?,?)}")){
		 // Like the pre-insert call, every column is in/out and the procedure's values overwrite
		 // entidade, with the same NULL reading.
		 stmt.setString(1, null);
		 stmt.setBigDecimal(2, (entidade.getId_lista_espera_oferta()!=null) ? new BigDecimal(entidade.getId_lista_espera_oferta().longValue()):null);
		 stmt.setBigDecimal(3, (entidade.getOrdem()!=null) ? new BigDecimal(entidade.getOrdem().shortValue()):null);
		 stmt.setBigDecimal(4, (entidade.getId_prospecto_captacao()!=null) ? new BigDecimal(entidade.getId_prospecto_captacao().longValue()):null);
		 stmt.setBigDecimal(5, (entidade.getOferta_de_curso()!=null) ? new BigDecimal(entidade.getOferta_de_curso().longValue()):null);
		 stmt.setBigDecimal(6, (entidade.getId_opcoes_oferta()!=null) ? new BigDecimal(entidade.getId_opcoes_oferta().longValue()):null);
		 stmt.setTimestamp(7, (entidade.getData_inclusao()!=null) ? new java.sql.Timestamp(entidade.getData_inclusao().getTime()):null);
		 stmt.registerOutParameter(1, Types.VARCHAR);
		 stmt.registerOutParameter(2, Types.NUMERIC);
		 stmt.registerOutParameter(3, Types.NUMERIC);
		 stmt.registerOutParameter(4, Types.NUMERIC);
		 stmt.registerOutParameter(5, Types.NUMERIC);
		 stmt.registerOutParameter(6, Types.NUMERIC);
		 stmt.registerOutParameter(7, Types.TIMESTAMP);
		 stmt.execute();
		 erro = stmt.getString(1);
		 entidade.setId_lista_espera_oferta(stmt.getLong(2));
		 entidade.setOrdem(stmt.getShort(3));
		 entidade.setId_prospecto_captacao(stmt.getLong(4));
		 entidade.setOferta_de_curso(stmt.getLong(5));
		 entidade.setId_opcoes_oferta(stmt.getObject(6) == null ? null : stmt.getLong(6));
		 entidade.setData_inclusao(stmt.getTimestamp(7));
		 return erro;
		 }catch(SQLException e){
			 if (e.getErrorCode()>50000){
				 throw new TechneApplicationException(e.getMessage());
			 } else{
				 throw new TechneApplicationException(e.getMessage());
			 }
		 }
	}
	/**
	 * Calls a_APoD_LY_LISTA_ESPERA_OFERTA with the entity's columns; only the error text comes
	 * back, and entidade is left unchanged.
	 */
	@Override
	protected String executePoD(Ly_lista_espera_oferta entidade) {
		 if(!existeEP("a_APoD_LY_LISTA_ESPERA_OFERTA")){
			 return null;
		 }
		 Connection conn = getRepositorio().getConnection();
		 String erro = "";
		 try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_LISTA_ESPERA_OFERTA(?,?,?,?,?,?,?)}")){
		 stmt.setString(1, null);
		 stmt.setBigDecimal(2, (entidade.getId_lista_espera_oferta()!=null) ? new BigDecimal(entidade.getId_lista_espera_oferta().longValue()):null);
		 stmt.setBigDecimal(3, (entidade.getOrdem()!=null) ? new BigDecimal(entidade.getOrdem().shortValue()):null);
		 stmt.setBigDecimal(4, (entidade.getId_prospecto_captacao()!=null) ? new BigDecimal(entidade.getId_prospecto_captacao().longValue()):null);
		 stmt.setBigDecimal(5, (entidade.getOferta_de_curso()!=null) ? new BigDecimal(entidade.getOferta_de_curso().longValue()):null);
		 stmt.setBigDecimal(6, (entidade.getId_opcoes_oferta()!=null) ? new BigDecimal(entidade.getId_opcoes_oferta().longValue()):null);
		 stmt.setTimestamp(7, (entidade.getData_inclusao()!=null) ? new java.sql.Timestamp(entidade.getData_inclusao().getTime()):null);
		 // As in the other calls with a single output, the columns are inputs only.
		 stmt.registerOutParameter(1, Types.VARCHAR);
		 stmt.execute();
		 erro = stmt.getString(1);
		 return erro;
		 }catch(SQLException e){
			 if (e.getErrorCode()>50000){
				 throw new TechneApplicationException(e.getMessage());
			 } else{
				 throw new TechneApplicationException(e.getMessage());
			 }
		 }
	}
}

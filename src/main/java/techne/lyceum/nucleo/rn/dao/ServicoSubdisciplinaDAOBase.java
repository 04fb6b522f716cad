/*
 * Validation and database-hook layer for subdiscipline rows in LY_SUBDISCIPLINA, built on the
 * generic ServicoDAO. Each failed check throws a LyceumException whose text comes from
 * getErrorMessage, which prefers a message from MensagemLyceum and otherwise falls back to a fixed
 * Portuguese sentence. validarCampos runs the required-field and maximum-length checks on the old
 * entity, the new one or both, depending on the OperacaoDAO. validarPrimaryKey, validarForeignKey
 * and validarReferencias query the repository for the row itself, its parent in LY_DISCIPLINA and
 * its children in LY_PROVA_DISCIP. The six execute methods call optional stored procedures on the
 * repository's connection, read an error string from the first parameter, and some copy the
 * procedure's output values back onto the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.nucleo.tabela.Ly_subdisciplina;

/**
 * Declared abstract, so only a subclass can be instantiated, and none of the hooks here is final,
 * so a subclass may replace any of them.
 */
public abstract class ServicoSubdisciplinaDAOBase extends ServicoDAO<Ly_subdisciplina> {

	public String getTabela() {
		return "LY_SUBDISCIPLINA";
	}

	/**
	 * Builds a fresh list on each call, so callers may change it without affecting later calls. It
	 * holds thirteen entries in a fixed order, each a DataMap with nomeColuna, tipoColuna and
	 * tamanhoColuna. The sizes here are 20 for the two code columns and 2000 for the text columns,
	 * the same limits validarTamanhoCampos enforces, so a size change must be made in both places.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		// DISCIPLINA and SUBDISCIPLINA are the two T_CODIGO columns, and the foreign-key and
		// reference checks below use them as the match columns in LY_DISCIPLINA and
		// LY_PROVA_DISCIP.
		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna" , "DISCIPLINA");
		disciplina.put("tipoColuna" , "T_CODIGO");
		disciplina.put("tamanhoColuna" , 20);
		listaColunas.add(disciplina);
		
		DataMap subdisciplina = new DataMap();
		subdisciplina.put("nomeColuna" , "SUBDISCIPLINA");
		subdisciplina.put("tipoColuna" , "T_CODIGO");
		subdisciplina.put("tamanhoColuna" , 20);
		listaColunas.add(subdisciplina);
		
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna" , "DESCRICAO");
		descricao.put("tipoColuna" , "T_ALFAEXTRALARGE");
		descricao.put("tamanhoColuna" , 2000);
		listaColunas.add(descricao);
		
		// The ten FL_FIELD columns share the T_ALFAEXTRALARGE type and the 2000 size of DESCRICAO,
		// but unlike DESCRICAO they are not checked by validarNull, so they may be left null.
		DataMap fl_field_01 = new DataMap();
		fl_field_01.put("nomeColuna" , "FL_FIELD_01");
		fl_field_01.put("tipoColuna" , "T_ALFAEXTRALARGE");
		fl_field_01.put("tamanhoColuna" , 2000);
		listaColunas.add(fl_field_01);
		
		DataMap fl_field_02 = new DataMap();
		fl_field_02.put("nomeColuna" , "FL_FIELD_02");
		fl_field_02.put("tipoColuna" , "T_ALFAEXTRALARGE");
		fl_field_02.put("tamanhoColuna" , 2000);
		listaColunas.add(fl_field_02);
		
		DataMap fl_field_03 = new DataMap();
		fl_field_03.put("nomeColuna" , "FL_FIELD_03");
		fl_field_03.put("tipoColuna" , "T_ALFAEXTRALARGE");
		fl_field_03.put("tamanhoColuna" , 2000);
		listaColunas.add(fl_field_03);
		
		DataMap fl_field_04 = new DataMap();
		fl_field_04.put("nomeColuna" , "FL_FIELD_04");
		fl_field_04.put("tipoColuna" , "T_ALFAEXTRALARGE");
		fl_field_04.put("tamanhoColuna" , 2000);
		listaColunas.add(fl_field_04);
		
		DataMap fl_field_05 = new DataMap();
		fl_field_05.put("nomeColuna" , "FL_FIELD_05");
		fl_field_05.put("tipoColuna" , "T_ALFAEXTRALARGE");
		fl_field_05.put("tamanhoColuna" , 2000);
		listaColunas.add(fl_field_05);
		
		DataMap fl_field_06 = new DataMap();
		fl_field_06.put("nomeColuna" , "FL_FIELD_06");
		fl_field_06.put("tipoColuna" , "T_ALFAEXTRALARGE");
		fl_field_06.put("tamanhoColuna" , 2000);
		listaColunas.add(fl_field_06);
		
		DataMap fl_field_07 = new DataMap();
		fl_field_07.put("nomeColuna" , "FL_FIELD_07");
		fl_field_07.put("tipoColuna" , "T_ALFAEXTRALARGE");
		fl_field_07.put("tamanhoColuna" , 2000);
		listaColunas.add(fl_field_07);
		
		DataMap fl_field_08 = new DataMap();
		fl_field_08.put("nomeColuna" , "FL_FIELD_08");
		fl_field_08.put("tipoColuna" , "T_ALFAEXTRALARGE");
		fl_field_08.put("tamanhoColuna" , 2000);
		listaColunas.add(fl_field_08);
		
		DataMap fl_field_09 = new DataMap();
		fl_field_09.put("nomeColuna" , "FL_FIELD_09");
		fl_field_09.put("tipoColuna" , "T_ALFAEXTRALARGE");
		fl_field_09.put("tamanhoColuna" , 2000);
		listaColunas.add(fl_field_09);
		
		DataMap fl_field_10 = new DataMap();
		fl_field_10.put("nomeColuna" , "FL_FIELD_10");
		fl_field_10.put("tipoColuna" , "T_ALFAEXTRALARGE");
		fl_field_10.put("tamanhoColuna" , 2000);
		listaColunas.add(fl_field_10);

		return listaColunas;
	}

	/**
	 * Maps a message key to user text. For each known key it asks MensagemLyceum for the text,
	 * treats an answer equal to the key itself as "not found" and then falls back to the built-in
	 * sentence. Any key not listed is returned unchanged. A null key throws NullPointerException
	 * at the first equals call. Example: if MensagemLyceum.get returns the fl_field_03 size key
	 * unchanged, the result is "Tamanho do campo fl_field_03 não permitido."; if it returns other
	 * text, that text is returned.
	 */
	public String getErrorMessage(String chave){
		if (chave.equals("lyceum.ly_subdisciplina.cadastro.campo.disciplina.nao.informado")){
			// MensagemLyceum.get is called twice on the success path, once to compare and once to
			// return, so the lookup must give the same answer both times.
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo disciplina não informado.";
		} else if (chave.equals("lyceum.ly_subdisciplina.cadastro.tamanho.campo.disciplina.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo disciplina não permitido.";
		} 
		else if (chave.equals("lyceum.ly_subdisciplina.cadastro.campo.subdisciplina.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo subdisciplina não informado.";
		} else if (chave.equals("lyceum.ly_subdisciplina.cadastro.tamanho.campo.subdisciplina.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo subdisciplina não permitido.";
		} 
		else if (chave.equals("lyceum.ly_subdisciplina.cadastro.campo.descricao.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo descricao não informado.";
		} else if (chave.equals("lyceum.ly_subdisciplina.cadastro.tamanho.campo.descricao.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo descricao não permitido.";
		} 
		else if (chave.equals("lyceum.ly_subdisciplina.cadastro.tamanho.campo.fl_field_01.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_01 não permitido.";
		} 
		else if (chave.equals("lyceum.ly_subdisciplina.cadastro.tamanho.campo.fl_field_02.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_02 não permitido.";
		} 
		else if (chave.equals("lyceum.ly_subdisciplina.cadastro.tamanho.campo.fl_field_03.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_03 não permitido.";
		} 
		else if (chave.equals("lyceum.ly_subdisciplina.cadastro.tamanho.campo.fl_field_04.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_04 não permitido.";
		} 
		else if (chave.equals("lyceum.ly_subdisciplina.cadastro.tamanho.campo.fl_field_05.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_05 não permitido.";
		} 
		else if (chave.equals("lyceum.ly_subdisciplina.cadastro.tamanho.campo.fl_field_06.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_06 não permitido.";
		} 
		else if (chave.equals("lyceum.ly_subdisciplina.cadastro.tamanho.campo.fl_field_07.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_07 não permitido.";
		} 
		else if (chave.equals("lyceum.ly_subdisciplina.cadastro.tamanho.campo.fl_field_08.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_08 não permitido.";
		} 
		else if (chave.equals("lyceum.ly_subdisciplina.cadastro.tamanho.campo.fl_field_09.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_09 não permitido.";
		} 
		else if (chave.equals("lyceum.ly_subdisciplina.cadastro.tamanho.campo.fl_field_10.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_10 não permitido.";
		} 
		
		else if (chave.equals("lyceum.ly_subdisciplina.cadastro.subdisciplina.nao.cadastrado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Subdisciplina não cadastrado.";
		} else if (chave.equals("lyceum.ly_subdisciplina.cadastro.subdisciplina.ja.cadastrado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Subdisciplina já cadastrado.";
		} else if (chave.equals("lyceum.ly_subdisciplina.cadastro.insercao.nao.permitida.nao.existe.disciplina.associado.a.subdisciplina")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Disciplina associado a Subdisciplina.";
		}
		else if (chave.equals("lyceum.ly_subdisciplina.cadastro.alteracao.nao.permitida.nao.existe.disciplina.associado.a.subdisciplina")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Disciplina associado a Subdisciplina.";
		}
		else if (chave.equals("lyceum.ly_subdisciplina.cadastro.remocao.nao.permitida.existe.subdisciplina.associado.a.provadiscip")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe Subdisciplina associado a ProvaDiscip.";
		}
		else if (chave.equals("lyceum.ly_subdisciplina.cadastro.alteracao.nao.permitida.existe.subdisciplina.associado.a.provadiscip")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe Subdisciplina associado a ProvaDiscip.";
		}
		
		
		// Unknown keys, including assembled ones that match no branch, come back as the raw key,
		// which then becomes the exception text.
		return chave;
	}

	/**
	 *Valida campos não nulos cujo valor não tenha sido informado.
	 */
	protected void validarNull(Ly_subdisciplina entidade, boolean validaIdentity){
		// Checks stop at the first failure, in the order disciplina, subdisciplina, descricao, so
		// a row missing both codes reports only disciplina.
		if (Validacoes.ehNullOuVazio(entidade.getDisciplina())){
			throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina.cadastro.campo.disciplina.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getSubdisciplina())){
			throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina.cadastro.campo.subdisciplina.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getDescricao())){
			throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina.cadastro.campo.descricao.nao.informado"));
		}

				
		
	}

	/**
	 *Validando campos quanto aos seus tamanhos máximos permitidos.
	 */
	protected void validarTamanhoCampos(Ly_subdisciplina entidade){
		
		// Null values skip the check, so these tests only bound length and leave presence to
		// validarNull. The test is strictly greater than: a 20-character code passes and a
		// 21-character one throws. String.length counts UTF-16 char units.
		if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}

		if (entidade.getSubdisciplina() != null && entidade.getSubdisciplina().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina.cadastro.tamanho.campo.subdisciplina.nao.permitido"));
		}

		// DESCRICAO and every FL_FIELD column use the 2000 limit declared in getDefinicaoColunas.
		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina.cadastro.tamanho.campo.descricao.nao.permitido"));
		}

		// The FL_FIELD checks run in numeric order, so when several are too long only the
		// lowest-numbered one is reported.
		if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}

		if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}

		if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}

		if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}

		if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}

		if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		}

		if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		}

		if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		}

		if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		}

		if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		}

		
		
	}

	/**
	 *Valida campos da entidade de acordo com regras definidas no modelo físico-lógico de dados.
	 */
	@Override
	protected void validarCampos(Ly_subdisciplina entidadeVelha, Ly_subdisciplina entidadeNova , OperacaoDAO operacao) {
		// Chooses which snapshot to check: an insert checks only the new entity, a removal only
		// the old one, and an alteration both. Any other operation value passes without checks.
		// Because the unused snapshot is never dereferenced here, the old entity may be null for
		// insertion and the new one for removal.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO) {
			// Removal applies the same rules to the old snapshot, so an old entity that fails them
			// stops the removal with the same message an insert would get.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			// The new values are checked before the old ones, so when both fail the message
			// describes the new entity.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
			
			
		}
		
	}

	/**
	 *Validando chave primária da entidade.
	 */
	@Override
	protected void validarPrimaryKey(Ly_subdisciplina entidadeVelha, Ly_subdisciplina entidadeNova , OperacaoDAO operacao) {
		// Valida registro existente
		if (operacao == OperacaoDAO.REMOCAO) {
			// For removal a null key is itself an error and reports "nao cadastrado"; the ||
			// short-circuits, so existePK is never called with null.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK() , Ly_subdisciplina.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina.cadastro.subdisciplina.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			// For alteration and insertion a null key skips the lookup and passes, unlike removal.
			// Alteration checks the key of the new entity and fails when that key is not already
			// stored.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK() , Ly_subdisciplina.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina.cadastro.subdisciplina.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// Insertion fails with "ja cadastrado" only when existePK finds the key already
			// present.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK() , Ly_subdisciplina.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina.cadastro.subdisciplina.ja.cadastrado"));
			}
		}

	}

	
	/**
	 *Valida as "Foreign Key" desta entidade. (FK_LY_SUBDISCIP_LY_DISCIP)
	 */
	protected void validarForeignKeyFkLySubdiscipLyDiscip(Ly_subdisciplina entidadeVelha, Ly_subdisciplina entidadeNova, OperacaoDAO operacao){

		// Runs only for insertion and alteration; removal issues no parent query.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			// A null disciplina skips the parent lookup; validarNull is the check that rejects a
			// missing code.
			if (entidadeNova.getDisciplina() == null) {
				return;
			}
			
			// Saves a query when the parent code is unchanged, so only a new or changed disciplina
			// is looked up in LY_DISCIPLINA.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())) {
				return;
			}
			
					
			StringBuilder query = new StringBuilder();

			// SELECT DISTINCT 1 yields at most one row; only whether existeRegistroSql finds any
			// row matters.
			query.append(" SELECT DISTINCT 1 FROM LY_DISCIPLINA WHERE ");

			query.append(" LY_DISCIPLINA.DISCIPLINA = :disciplina ");

	        

			Map<String, Object> params = new HashMap<String, Object>();

			// Bound through the :disciplina named parameter; the map key matches the name in the
			// query text without its colon.
			params.put("disciplina", entidadeNova.getDisciplina());
	

			// verifica se há algum registro
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is assembled from operacao.toString().toLowerCase(). If that string is
				// "insercao" or "alteracao", the key matches a branch in getErrorMessage;
				// otherwise the raw key becomes the message. Example:
				// "lyceum.ly_subdisciplina.cadastro." + "insercao" +
				// ".nao.permitida.nao.existe.disciplina.associado.a.subdisciplina" selects the
				// insertion text.
				throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.disciplina.associado.a.subdisciplina"));
			}
		
		}
				
		
	}
	

	/**
	 * Delegates to the single check for FK_LY_SUBDISCIP_LY_DISCIP; a further foreign-key check
	 * would be added as another call here.
	 */
	@Override
	protected void validarForeignKey(Ly_subdisciplina entidadeVelha, Ly_subdisciplina entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLySubdiscipLyDiscip(entidadeVelha, entidadeNova, operacao);
		
	}

	/**
	 *Valida as "Reference" (filhos) da entidade.
	 */
	protected void validarReferenceFkLyProvaDiscipLySubdis(Ly_subdisciplina entidadeVelha, Ly_subdisciplina entidadeNova, OperacaoDAO operacao){

		// Only removal is checked; an alteration that changes disciplina or subdisciplina runs no
		// child query here.
		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();

			query.append(" SELECT DISTINCT 1 FROM LY_PROVA_DISCIP WHERE ");

			// A child row matches only when both columns are equal, so the same subdisciplina code
			// under a different disciplina does not block the removal.
			query.append(" LY_PROVA_DISCIP.SUBDISCIPLINA = :subdisciplina ");

	        query.append(" AND ");

			query.append(" LY_PROVA_DISCIP.DISCIPLINA = :disciplina ");

	        

			Map<String, Object> params = new HashMap<String, Object>();

			// Both values come from entidadeVelha, the row being removed; entidadeNova is not
			// read, so it may be null for removal.
			params.put("subdisciplina", entidadeVelha.getSubdisciplina());
			
			params.put("disciplina", entidadeVelha.getDisciplina());
	

			// verifica se há algum registro
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				// Built the same way as in the foreign-key check. The lower-cased operation name
				// must be "remocao" to reach the matching branch in getErrorMessage.
				throw new LyceumException(getErrorMessage("lyceum.ly_subdisciplina.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.subdisciplina.associado.a.provadiscip"));
			}
		
		}
		
			}

	/**
	 * Delegates to the single child-table check against LY_PROVA_DISCIP.
	 */
	@Override
	protected void validarReferencias(Ly_subdisciplina entidadeVelha, Ly_subdisciplina entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyProvaDiscipLySubdis(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Returns null without any database call when existeEP reports that a_APrI_LY_SUBDISCIPLINA is
	 * absent. Otherwise it returns the procedure's first output parameter as error text.
	 */
	@Override
	protected String executePrI(Ly_subdisciplina entidade) {
		if (!existeEP("a_APrI_LY_SUBDISCIPLINA")) {
			return null;
		}

		// The try-with-resources closes only the statement; the connection comes from the
		// repository and is left open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		// Fourteen placeholders: position 1 is the error text and positions 2 to 14 carry the
		// thirteen columns in getDefinicaoColunas order. The setString calls, the output
		// registrations and the reads below must stay aligned with this layout.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_SUBDISCIPLINA(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			// Position 1 is sent as null and then registered as output, so it acts as an in-out
			// slot for the error text.
			stmt.setString(1, null);
			
			stmt.setString(2, entidade.getDisciplina());
			
			stmt.setString(3, entidade.getSubdisciplina());
			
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
			

			// Every position is registered as VARCHAR output, so the procedure may return a
			// different value for any column.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			
			stmt.execute();
			
			// The error text is read before the column outputs and returned as is, whether null,
			// empty or a message.
			erro = stmt.getString(1);
			
			// The procedure's outputs overwrite the entity in place, so any value it changes is
			// what the caller continues with.
			entidade.setDisciplina(stmt.getString(2));
			
			entidade.setSubdisciplina(stmt.getString(3));
			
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
			

			return erro;
		} catch (SQLException e) {
			// Both branches wrap only the driver's message in a TechneApplicationException, so an
			// error code above or below 50000 gives the same result, and the SQLException is not
			// passed on as cause.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	/**
	 * Same call shape as executePrI, but only position 1 is registered as output, so the entity is
	 * not modified and only the error text is read back.
	 */
	@Override
	protected String executePoI(Ly_subdisciplina entidade) {
		if (!existeEP("a_APoI_LY_SUBDISCIPLINA")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_SUBDISCIPLINA(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null);
			
			stmt.setString(2, entidade.getDisciplina());
			
			stmt.setString(3, entidade.getSubdisciplina());
			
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
			

			stmt.registerOutParameter(1, Types.VARCHAR);
			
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
	 * The parameters arrive as (nova, velha), but the procedure receives the old values first.
	 * Positions 2 to 14 hold entidadeVelha and 15 to 27 hold entidadeNova, each in
	 * getDefinicaoColunas order, giving 1 + 13 + 13 = 27 placeholders.
	 */
	@Override
	protected String executePrU(Ly_subdisciplina entidadeNova , Ly_subdisciplina entidadeVelha) {
		if (!existeEP("a_APrU_LY_SUBDISCIPLINA")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_SUBDISCIPLINA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null);
			
			// Old values are input only and are not registered as output, so entidadeVelha is
			// never changed here.
			stmt.setString(2, entidadeVelha.getDisciplina());
			
			stmt.setString(3, entidadeVelha.getSubdisciplina());
			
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
			
			stmt.setString(15, entidadeNova.getDisciplina());
			
			stmt.setString(16, entidadeNova.getSubdisciplina());
			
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
			

			stmt.registerOutParameter(1, Types.VARCHAR);
			// Positions 15 to 27, the new values, are registered as output and copied back into
			// entidadeNova after execution, so the procedure can adjust the values the alteration
			// carries.
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.VARCHAR);
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.registerOutParameter(23, Types.VARCHAR);
			stmt.registerOutParameter(24, Types.VARCHAR);
			stmt.registerOutParameter(25, Types.VARCHAR);
			stmt.registerOutParameter(26, Types.VARCHAR);
			stmt.registerOutParameter(27, Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1);
			
			entidadeNova.setDisciplina(stmt.getString(15));
			
			entidadeNova.setSubdisciplina(stmt.getString(16));
			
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
	 * Same 27-position layout as executePrU, but only the error text at position 1 is read back,
	 * so neither entity is modified.
	 */
	@Override
	protected String executePoU(Ly_subdisciplina entidadeNova , Ly_subdisciplina entidadeVelha) {
		if (!existeEP("a_APoU_LY_SUBDISCIPLINA")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_SUBDISCIPLINA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null);
			
			stmt.setString(2, entidadeVelha.getDisciplina());
			
			stmt.setString(3, entidadeVelha.getSubdisciplina());
			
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
			
			stmt.setString(15, entidadeNova.getDisciplina());
			
			stmt.setString(16, entidadeNova.getSubdisciplina());
			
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
			

			stmt.registerOutParameter(1, Types.VARCHAR);
			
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
	 * Same layout and write-back as executePrI, applied to the entity being removed: all thirteen
	 * column positions are read back into it.
	 */
	@Override
	protected String executePrD(Ly_subdisciplina entidade) {
		if (!existeEP("a_APrD_LY_SUBDISCIPLINA")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_SUBDISCIPLINA(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null);
			
			stmt.setString(2, entidade.getDisciplina());
			
			stmt.setString(3, entidade.getSubdisciplina());
			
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
			

			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1);
			
			entidade.setDisciplina(stmt.getString(2));
			
			entidade.setSubdisciplina(stmt.getString(3));
			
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
	 * Same layout as executePoI: thirteen column inputs are sent, only the error text is returned,
	 * and the entity is left unchanged.
	 */
	@Override
	protected String executePoD(Ly_subdisciplina entidade) {
		if (!existeEP("a_APoD_LY_SUBDISCIPLINA")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_SUBDISCIPLINA(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null);
			
			stmt.setString(2, entidade.getDisciplina());
			
			stmt.setString(3, entidade.getSubdisciplina());
			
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
			

			stmt.registerOutParameter(1, Types.VARCHAR);
			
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

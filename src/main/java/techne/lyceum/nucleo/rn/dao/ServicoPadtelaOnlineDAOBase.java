/*
 * Provides the ServicoDAO base with the column metadata, error messages, validations and
 * stored-procedure calls for table LY_PADTELA_ONLINE, working on Ly_padtela_online entities. The
 * validation overrides share one pattern: each receives the old entity, the new entity and an
 * OperacaoDAO value, and throws a LyceumException whose text comes from getErrorMessage. The
 * required-field, length, primary-key, unique-key and foreign-key checks use the repository from
 * getRepositorio() for existence queries. The six execute overrides first ask existeEP whether a
 * database procedure exists, then call it with the entity's twelve columns plus an error slot.
 * Three of them copy the procedure's output back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_padtela_online;

/**
 * Abstract, so only subclasses are instantiated; everything here is table-specific and is reached
 * through the ServicoDAO overrides and the protected helper methods.
 */
public abstract class ServicoPadtelaOnlineDAOBase extends ServicoDAO<Ly_padtela_online> {

	/**
	 * The SQL strings further down name LY_PADTELA_ONLINE literally instead of calling this
	 * method, so renaming the table means changing both.
	 */
	public  String getTabela() {
		return "LY_PADTELA_ONLINE";
	}

	/**
	 * Builds a new list on every call with one DataMap per column, in a fixed order: ID, SIS,
	 * CURSO, UNIDADE_ENS, ALUNOS_CONCLUIDOS, PADACES, PADTELA, ALUNOS_INATIVOS, ORDEM, nome,
	 * CODIGO, PADACES_COORDENADOR. Each map has the same three keys: nomeColuna, tipoColuna and
	 * tamanhoColuna. Every tamanhoColuna equals the limit that validarTamanhoCampos enforces for
	 * that field, so a size change has to be made in both places.
	 */
	public  List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<>();

		//id
		DataMap id = new DataMap();
		// The type names are a mix of plain SQL types such as varchar and T_-prefixed type names,
		// stored as strings exactly as written; nothing in this class interprets them.
		id.put("nomeColuna", "ID");
		id.put("tipoColuna", "T_NUMERO_GRANDE");
		id.put("tamanhoColuna", 15);
		listaColunas.add(id);

		//sis
		DataMap sis = new DataMap();
		sis.put("nomeColuna", "SIS");
		sis.put("tipoColuna", "varchar");
		sis.put("tamanhoColuna", 12);
		listaColunas.add(sis);

		//curso
		DataMap curso = new DataMap();
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		curso.put("tamanhoColuna", 20);
		listaColunas.add(curso);

		//unidade_ens
		DataMap unidade_ens = new DataMap();
		unidade_ens.put("nomeColuna", "UNIDADE_ENS");
		unidade_ens.put("tipoColuna", "T_CODIGO");
		unidade_ens.put("tamanhoColuna", 20);
		listaColunas.add(unidade_ens);

		//alunos_concluidos
		DataMap alunos_concluidos = new DataMap();
		alunos_concluidos.put("nomeColuna", "ALUNOS_CONCLUIDOS");
		alunos_concluidos.put("tipoColuna", "T_SIMNAO");
		alunos_concluidos.put("tamanhoColuna", 1);
		listaColunas.add(alunos_concluidos);

		//padaces
		DataMap padaces = new DataMap();
		padaces.put("nomeColuna", "PADACES");
		padaces.put("tipoColuna", "varchar");
		padaces.put("tamanhoColuna", 14);
		listaColunas.add(padaces);

		//padtela
		DataMap padtela = new DataMap();
		padtela.put("nomeColuna", "PADTELA");
		padtela.put("tipoColuna", "T_CODIGO");
		padtela.put("tamanhoColuna", 20);
		listaColunas.add(padtela);

		//alunos_inativos
		DataMap alunos_inativos = new DataMap();
		alunos_inativos.put("nomeColuna", "ALUNOS_INATIVOS");
		alunos_inativos.put("tipoColuna", "T_SIMNAO");
		alunos_inativos.put("tamanhoColuna", 1);
		listaColunas.add(alunos_inativos);

		//ordem
		DataMap ordem = new DataMap();
		ordem.put("nomeColuna", "ORDEM");
		ordem.put("tipoColuna", "T_NUMERO_PEQUENO");
		ordem.put("tamanhoColuna", 3);
		listaColunas.add(ordem);

		//nome
		DataMap nome = new DataMap();
		// This entry's nomeColuna is written in lowercase, unlike the others, and is stored
		// exactly as given.
		nome.put("nomeColuna", "nome");
		nome.put("tipoColuna", "T_ALFALARGE");
		nome.put("tamanhoColuna", 100);
		listaColunas.add(nome);

		//codigo
		DataMap codigo = new DataMap();
		codigo.put("nomeColuna", "CODIGO");
		codigo.put("tipoColuna", "varchar");
		codigo.put("tamanhoColuna", 30);
		listaColunas.add(codigo);

		//padaces_coordenador
		DataMap padaces_coordenador = new DataMap();
		padaces_coordenador.put("nomeColuna", "PADACES_COORDENADOR");
		padaces_coordenador.put("tipoColuna", "varchar");
		padaces_coordenador.put("tamanhoColuna", 14);
		listaColunas.add(padaces_coordenador);

		
		// The caller gets a fresh ArrayList each time, so changing the returned list affects no
		// later call.
		return listaColunas;
	}
	
	/**
	 * Maps a message key to display text. For each known key, the text from MensagemLyceum.get is
	 * used when it differs from the key; otherwise a built-in Portuguese fallback is returned.
	 * Example: with no resource entry for the sis-not-informed key, get returns the key itself,
	 * the inequality fails, and the result is "Campo sis não informado.". A key that matches none
	 * of the branches is returned unchanged.
	 */
	public  String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_padtela_online.cadastro.campo.id.nao.informado")) {
			// A lookup result equal to the key is treated as "no translation found"; this is why a
			// key that is not in the resources still yields a readable fallback message.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo id não informado.";
		} 
		
		if (chave.equals("lyceum.ly_padtela_online.cadastro.tamanho.campo.id.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo id não permitido.";
		} 
		
		if (chave.equals("lyceum.ly_padtela_online.cadastro.campo.sis.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo sis não informado.";
		} 
		
		if (chave.equals("lyceum.ly_padtela_online.cadastro.tamanho.campo.sis.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo sis não permitido.";
		} 
		
		if (chave.equals("lyceum.ly_padtela_online.cadastro.tamanho.campo.curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo curso não permitido.";
		} 
		
		if (chave.equals("lyceum.ly_padtela_online.cadastro.tamanho.campo.unidade_ens.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo unidade_ens não permitido.";
		} 
		
		if (chave.equals("lyceum.ly_padtela_online.cadastro.tamanho.campo.alunos_concluidos.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo alunos_concluidos não permitido.";
		} 
		
		if (chave.equals("lyceum.ly_padtela_online.cadastro.campo.padaces.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo padaces não informado.";
		} 
		
		if (chave.equals("lyceum.ly_padtela_online.cadastro.tamanho.campo.padaces.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo padaces não permitido.";
		} 
		
		if (chave.equals("lyceum.ly_padtela_online.cadastro.tamanho.campo.padtela.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo padtela não permitido.";
		} 
		
		if (chave.equals("lyceum.ly_padtela_online.cadastro.tamanho.campo.alunos_inativos.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo alunos_inativos não permitido.";
		} 
		
		if (chave.equals("lyceum.ly_padtela_online.cadastro.tamanho.campo.ordem.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo ordem não permitido.";
		} 
		
		if (chave.equals("lyceum.ly_padtela_online.cadastro.tamanho.campo.nome.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo nome não permitido.";
		} 
		
		if (chave.equals("lyceum.ly_padtela_online.cadastro.campo.codigo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo codigo não informado.";
		} 
		
		if (chave.equals("lyceum.ly_padtela_online.cadastro.tamanho.campo.codigo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo codigo não permitido.";
		} 
		
		if (chave.equals("lyceum.ly_padtela_online.cadastro.tamanho.campo.padaces_coordenador.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo padaces_coordenador não permitido.";
		} 
		
		if (chave.equals("lyceum.ly_padtela_online.cadastro.padtelaonline.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "PadtelaOnline não cadastrado.";
		} 
		
		if (chave.equals("lyceum.ly_padtela_online.cadastro.padtelaonline.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "PadtelaOnline já cadastrado.";
		} 
		
		// The five constraint-specific keys from here on are thrown only by the five
		// validarUniqueKey... methods, one key per method. Their fallback texts are returned
		// exactly as written.
		if (chave.equals("lyceum.ly_padtela_online.cadastro.padtelaonline.uqlypadtelaonlinecodigo.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: CODIGO";
		} 
		
		if (chave.equals("lyceum.ly_padtela_online.cadastro.padtelaonline.uqlypadtelaonlineid.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: CODIGOID";
		} 
		
		if (chave.equals("lyceum.ly_padtela_online.cadastro.padtelaonline.uqlypadtecc87e126303b5aea.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: CODIGOIDCODIGO";
		} 
		
		if (chave.equals("lyceum.ly_padtela_online.cadastro.padtelaonline.uqlypadtecc87e1263317c795.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: CODIGOIDCODIGOCODIGO";
		} 
		
		if (chave.equals("lyceum.ly_padtela_online.cadastro.padtelaonline.uqlypadtecc87e12635f43440.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: CODIGOIDCODIGOCODIGOCODIGO";
		} 
		
		// Nothing in this class spells out the four foreign-key keys below: the
		// validarForeignKey... methods build them by inserting the lowercased operation text.
		// These fallbacks match when that text is insercao or alteracao.
		if (chave.equals("lyceum.ly_padtela_online.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.padtelaonline")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Curso associado a PadtelaOnline.";
		} 
		
		if (chave.equals("lyceum.ly_padtela_online.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.padtelaonline")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Curso associado a PadtelaOnline.";
		} 
		
		if (chave.equals("lyceum.ly_padtela_online.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.padtelaonline")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe UnidadeEnsino associado a PadtelaOnline.";
		} 
		
		if (chave.equals("lyceum.ly_padtela_online.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.padtelaonline")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe UnidadeEnsino associado a PadtelaOnline.";
		} 
		
		// Unknown keys fall through to here. The caller then gets the raw key as the message, for
		// example a key built for an operation name that has no branch above.
		return chave;
	}
	
	/**
	 * Enforces the NOT-NULL columns. ID is required only when validaIdentity is true, while SIS,
	 * PADACES and CODIGO are required every time. The checks run in field order, so only the first
	 * missing field is reported.
	 */
	protected void validarNull(Ly_padtela_online entidade, boolean validaIdentity) {
		// With validaIdentity false, as on insertion, a missing id passes. What counts as empty is
		// decided by Validacoes.ehNullOuVazio.
		if (Validacoes.ehNullOuVazio(entidade.getId())&& validaIdentity==true) 
			throw new LyceumException(getErrorMessage("lyceum.ly_padtela_online.cadastro.campo.id.nao.informado"));
		
		// These three fields are checked even on removal and alteration, where validarCampos
		// passes true for the id flag.
		if (Validacoes.ehNullOuVazio(entidade.getSis())) 
			throw new LyceumException(getErrorMessage("lyceum.ly_padtela_online.cadastro.campo.sis.nao.informado"));
		
		if (Validacoes.ehNullOuVazio(entidade.getPadaces())) 
			throw new LyceumException(getErrorMessage("lyceum.ly_padtela_online.cadastro.campo.padaces.nao.informado"));
		
		if (Validacoes.ehNullOuVazio(entidade.getCodigo())) 
			throw new LyceumException(getErrorMessage("lyceum.ly_padtela_online.cadastro.campo.codigo.nao.informado"));
		
	}
	
	/**
	 * Rejects values longer than the column sizes listed in getDefinicaoColunas. Null fields are
	 * skipped, so this method never reports a missing value; validarNull handles that. Checks run
	 * in column order and the first violation throws.
	 */
	protected void validarTamanhoCampos(Ly_padtela_online entidade) {
		// The id is measured by the length of its decimal string. 123456789012345 has 15 digits
		// and passes, 1234567890123456 has 16 and fails, and a minus sign counts as one character.
		if (entidade.getId() != null && entidade.getId().toString().length()>15)
			throw new LyceumException(getErrorMessage("lyceum.ly_padtela_online.cadastro.tamanho.campo.id.nao.permitido"));
		if (entidade.getSis() != null && entidade.getSis().length()>12)
			throw new LyceumException(getErrorMessage("lyceum.ly_padtela_online.cadastro.tamanho.campo.sis.nao.permitido"));
		if (entidade.getCurso() != null && entidade.getCurso().length()>20)
			throw new LyceumException(getErrorMessage("lyceum.ly_padtela_online.cadastro.tamanho.campo.curso.nao.permitido"));
		if (entidade.getUnidade_ens() != null && entidade.getUnidade_ens().length()>20)
			throw new LyceumException(getErrorMessage("lyceum.ly_padtela_online.cadastro.tamanho.campo.unidade_ens.nao.permitido"));
		// Both flag fields, ALUNOS_CONCLUIDOS and ALUNOS_INATIVOS, allow at most one character. An
		// empty string passes this check.
		if (entidade.getAlunos_concluidos() != null && entidade.getAlunos_concluidos().length()>1)
			throw new LyceumException(getErrorMessage("lyceum.ly_padtela_online.cadastro.tamanho.campo.alunos_concluidos.nao.permitido"));
		if (entidade.getPadaces() != null && entidade.getPadaces().length()>14)
			throw new LyceumException(getErrorMessage("lyceum.ly_padtela_online.cadastro.tamanho.campo.padaces.nao.permitido"));
		if (entidade.getPadtela() != null && entidade.getPadtela().length()>20)
			throw new LyceumException(getErrorMessage("lyceum.ly_padtela_online.cadastro.tamanho.campo.padtela.nao.permitido"));
		if (entidade.getAlunos_inativos() != null && entidade.getAlunos_inativos().length()>1)
			throw new LyceumException(getErrorMessage("lyceum.ly_padtela_online.cadastro.tamanho.campo.alunos_inativos.nao.permitido"));
		// ordem is also measured as text: 999 passes, 1000 fails, and -99 passes while -100 fails
		// because the sign adds a character.
		if (entidade.getOrdem() != null && entidade.getOrdem().toString().length()>3)
			throw new LyceumException(getErrorMessage("lyceum.ly_padtela_online.cadastro.tamanho.campo.ordem.nao.permitido"));
		if (entidade.getNome() != null && entidade.getNome().length()>100)
			throw new LyceumException(getErrorMessage("lyceum.ly_padtela_online.cadastro.tamanho.campo.nome.nao.permitido"));
		if (entidade.getCodigo() != null && entidade.getCodigo().length()>30)
			throw new LyceumException(getErrorMessage("lyceum.ly_padtela_online.cadastro.tamanho.campo.codigo.nao.permitido"));
		if (entidade.getPadaces_coordenador() != null && entidade.getPadaces_coordenador().length()>14)
			throw new LyceumException(getErrorMessage("lyceum.ly_padtela_online.cadastro.tamanho.campo.padaces_coordenador.nao.permitido"));
	}
		
	/**
	 * Chooses which entity to check for each operation and always runs the null checks before the
	 * length checks on each entity. For any operation other than the three handled here, nothing
	 * is validated.
	 */
	@Override
	protected void validarCampos(Ly_padtela_online entidadeVelha, Ly_padtela_online entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			// On insertion only the new entity exists to check, and its id may be absent.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
			
		}
		else if (operacao == OperacaoDAO.REMOCAO) {
			// On removal only the old entity is checked, and its id must be present.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration the new entity is checked first and then the old one, both with the id
			// required. The first failure on the new entity is reported before anything about the
			// old one.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
			
		} 
		
	}	
	
		
	/**
	 * Checks that the record exists by primary key. Removal needs a non-null PK on the old entity
	 * that getRepositorio().existePK finds. Alteration checks only the new entity's PK, and only
	 * when it is non-null. Insertion is not checked here; duplicates are left to validarUniqueKey.
	 */
	@Override
	protected void validarPrimaryKey(Ly_padtela_online entidadeVelha, Ly_padtela_online entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// A null PK on removal fails immediately without a database query, and it gets the
			// same not-registered message as a PK that is not found.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_padtela_online.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_padtela_online.cadastro.padtelaonline.nao.cadastrado"));
		} 
		else if (operacao == OperacaoDAO.ALTERACAO) {
			// A null PK on alteration skips the lookup entirely. Only a non-null PK that is not
			// found throws.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_padtela_online.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_padtela_online.cadastro.padtelaonline.nao.cadastrado"));
	
		} 
	}

		
	/**
	 * Rejects an insertion or alteration when another row already holds the new CODIGO. Removal
	 * and any other operation skip the check.
	 */
	protected void validarUniqueKeyUqLyPadtelaOnlineCodigo(Ly_padtela_online entidadeVelha, Ly_padtela_online entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			//Caso 1: Alteracao e o campo da unique key esta igual no registro antigo -> chave unica nao foi alterada, nao sendo necessario sua validacao
			if (operacao == OperacaoDAO.ALTERACAO && ((entidadeVelha.getCodigo() == null && entidadeNova.getCodigo() == null) || ((entidadeVelha.getCodigo() != null && entidadeVelha.getCodigo().equalsIgnoreCase(entidadeNova.getCodigo())))))
				return;

			//Caso 2: chave unica foi modificada (Insercao, Alteracao de alguma coluna da chave), neste caso deve haver a validacao
			String query = "" +
					" SELECT DISTINCT 1 FROM LY_PADTELA_ONLINE WHERE  CODIGO = :codigo ";
			// Parameters are bound by name, and the key in the map matches the :codigo placeholder
			// in the query.
			Map<String, Object> params = new HashMap<String, Object>();
			// If the new codigo is null, for example after an old non-null value was cleared, the
			// query still runs with a null parameter.
			params.put("codigo", entidadeNova.getCodigo());
			// Whether comparing a null parameter with = finds any row is decided by the repository
			// and the database, not by this method.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_padtela_online.cadastro.padtelaonline.uqlypadtelaonlinecodigo.ja.cadastrado"));
			}
		}
	}
		
	/**
	 * Same pattern as the CODIGO check, but on ID, and the unchanged-value test uses equals, not a
	 * case-insensitive compare. On alteration, an old id of 5 and a new id of 5 skip the query; 5
	 * changed to 6 runs it.
	 */
	protected void validarUniqueKeyUqLyPadtelaOnlineId(Ly_padtela_online entidadeVelha, Ly_padtela_online entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			//Caso 1: Alteracao e o campo da unique key esta igual no registro antigo -> chave unica nao foi alterada, nao sendo necessario sua validacao
			if (operacao == OperacaoDAO.ALTERACAO && ((entidadeVelha.getId() == null && entidadeNova.getId() == null) || ((entidadeVelha.getId() != null && entidadeVelha.getId().equals(entidadeNova.getId())))))
				return;

			//Caso 2: chave unica foi modificada (Insercao, Alteracao de alguma coluna da chave), neste caso deve haver a validacao
			String query = "" +
					" SELECT DISTINCT 1 FROM LY_PADTELA_ONLINE WHERE  ID = :id ";
			Map<String, Object> params = new HashMap<String, Object>();
			// On insertion the new id may legitimately be null, since validarNull does not require
			// it there; the lookup runs anyway.
			params.put("id", entidadeNova.getId());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_padtela_online.cadastro.padtelaonline.uqlypadtelaonlineid.ja.cadastrado"));
			}
		}
	}
		
	/**
	 * Runs the same CODIGO lookup as validarUniqueKeyUqLyPadtelaOnlineCodigo, with the same
	 * case-insensitive skip on alteration, but throws under its own message key.
	 */
	protected void validarUniqueKeyUqLyPadteCc87e126303b5aea(Ly_padtela_online entidadeVelha, Ly_padtela_online entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			//Caso 1: Alteracao e o campo da unique key esta igual no registro antigo -> chave unica nao foi alterada, nao sendo necessario sua validacao
			if (operacao == OperacaoDAO.ALTERACAO && ((entidadeVelha.getCodigo() == null && entidadeNova.getCodigo() == null) || ((entidadeVelha.getCodigo() != null && entidadeVelha.getCodigo().equalsIgnoreCase(entidadeNova.getCodigo())))))
				return;

			//Caso 2: chave unica foi modificada (Insercao, Alteracao de alguma coluna da chave), neste caso deve haver a validacao
			String query = "" +
					" SELECT DISTINCT 1 FROM LY_PADTELA_ONLINE WHERE  CODIGO = :codigo ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codigo", entidadeNova.getCodigo());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_padtela_online.cadastro.padtelaonline.uqlypadtecc87e126303b5aea.ja.cadastrado"));
			}
		}
	}
		
	/**
	 * Same CODIGO lookup and skip rule as the method above, reporting its own message key.
	 */
	protected void validarUniqueKeyUqLyPadteCc87e1263317c795(Ly_padtela_online entidadeVelha, Ly_padtela_online entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			//Caso 1: Alteracao e o campo da unique key esta igual no registro antigo -> chave unica nao foi alterada, nao sendo necessario sua validacao
			if (operacao == OperacaoDAO.ALTERACAO && ((entidadeVelha.getCodigo() == null && entidadeNova.getCodigo() == null) || ((entidadeVelha.getCodigo() != null && entidadeVelha.getCodigo().equalsIgnoreCase(entidadeNova.getCodigo())))))
				return;

			//Caso 2: chave unica foi modificada (Insercao, Alteracao de alguma coluna da chave), neste caso deve haver a validacao
			String query = "" +
					" SELECT DISTINCT 1 FROM LY_PADTELA_ONLINE WHERE  CODIGO = :codigo ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codigo", entidadeNova.getCodigo());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_padtela_online.cadastro.padtelaonline.uqlypadtecc87e1263317c795.ja.cadastrado"));
			}
		}
	}
		
	/**
	 * Same CODIGO lookup and skip rule again, with its own message key.
	 */
	protected void validarUniqueKeyUqLyPadteCc87e12635f43440(Ly_padtela_online entidadeVelha, Ly_padtela_online entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			//Caso 1: Alteracao e o campo da unique key esta igual no registro antigo -> chave unica nao foi alterada, nao sendo necessario sua validacao
			if (operacao == OperacaoDAO.ALTERACAO && ((entidadeVelha.getCodigo() == null && entidadeNova.getCodigo() == null) || ((entidadeVelha.getCodigo() != null && entidadeVelha.getCodigo().equalsIgnoreCase(entidadeNova.getCodigo())))))
				return;

			//Caso 2: chave unica foi modificada (Insercao, Alteracao de alguma coluna da chave), neste caso deve haver a validacao
			String query = "" +
					" SELECT DISTINCT 1 FROM LY_PADTELA_ONLINE WHERE  CODIGO = :codigo ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codigo", entidadeNova.getCodigo());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_padtela_online.cadastro.padtelaonline.uqlypadtecc87e12635f43440.ja.cadastrado"));
			}
		}
	}
		
	/**
	 * Runs the five unique-key checks in a fixed order. The first check that finds a clash throws,
	 * so later checks do not run and their messages are not produced for that call.
	 */
	@Override
	protected void validarUniqueKey(Ly_padtela_online entidadeVelha, Ly_padtela_online entidadeNova, OperacaoDAO operacao) {
		validarUniqueKeyUqLyPadtelaOnlineCodigo(entidadeVelha, entidadeNova, operacao);
		validarUniqueKeyUqLyPadtelaOnlineId(entidadeVelha, entidadeNova, operacao);
		validarUniqueKeyUqLyPadteCc87e126303b5aea(entidadeVelha, entidadeNova, operacao);
		validarUniqueKeyUqLyPadteCc87e1263317c795(entidadeVelha, entidadeNova, operacao);
		validarUniqueKeyUqLyPadteCc87e12635f43440(entidadeVelha, entidadeNova, operacao);
		}

		
	/**
	 * Confirms that a non-null new CURSO exists in LY_CURSO. It runs only on insertion and
	 * alteration; a null curso is accepted without any lookup.
	 */
	protected void validarForeignKeyFkLyPadtelaOnlineLyCurso(Ly_padtela_online entidadeVelha, Ly_padtela_online entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// CURSO may be null, since validarNull does not require it, so a missing course is
			// allowed rather than rejected.
			if (entidadeNova.getCurso() == null)
				return;
			// Alteracao sem mudanca no curso: nao precisa validar
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCurso().equals(entidadeVelha.getCurso()))
				return;
			// SELECT DISTINCT 1 returns at most one row; existeRegistroSql only has to report
			// whether any row came back.
			String query = "" +
					" SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.CURSO = :curso ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curso", entidadeNova.getCurso());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key is built from the operation, so an INSERCAO whose toString
				// lowercases to insercao picks the insercao...curso key in getErrorMessage.
				throw new LyceumException(getErrorMessage("lyceum.ly_padtela_online.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.curso.associado.a.padtelaonline"));
			}
		}
	}
			
	/**
	 * Mirror of the course check for UNIDADE_ENS against LY_UNIDADE_ENSINO: null is accepted, an
	 * unchanged value on alteration skips the lookup, and a missing unit throws a key built from
	 * the operation name.
	 */
	protected void validarForeignKeyFkLyPadtelaOnlineLyUnidadeEnsino(Ly_padtela_online entidadeVelha, Ly_padtela_online entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getUnidade_ens() == null)
				return;
			// Alteracao sem mudanca na unidade de ensino: nao precisa validar
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getUnidade_ens().equals(entidadeVelha.getUnidade_ens()))
				return;
			String query = "" +
					" SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE  LY_UNIDADE_ENSINO.UNIDADE_ENS = :unidade_ens ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeNova.getUnidade_ens());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_padtela_online.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.unidadeensino.associado.a.padtelaonline"));
			}
		}
	}
			
	/**
	 * Checks the course first and then the teaching unit, so when both are invalid only the course
	 * error is reported.
	 */
	@Override
	protected void validarForeignKey(Ly_padtela_online entidadeVelha, Ly_padtela_online entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyPadtelaOnlineLyCurso(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyPadtelaOnlineLyUnidadeEnsino(entidadeVelha, entidadeNova, operacao);
	}
	
	
	/**
	 * Calls a_APrI_LY_PADTELA_ONLINE with the entity's values and writes all twelve output columns
	 * back into the same entity object, so the procedure can change what the caller will use next.
	 * It returns the procedure's error text, or null when the procedure does not exist.
	 */
	@Override
	protected String executePrI(Ly_padtela_online entidade) {
		// When existeEP reports the procedure as absent, the method returns null without touching
		// the database and the entity is left as it was.
		if (!existeEP("a_APrI_LY_PADTELA_ONLINE"))
			return null;
		// Only the statement is closed by try-with-resources; the connection obtained from the
		// repository is not closed here.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PADTELA_ONLINE(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// The thirteen placeholders must keep the procedure's order: 1 is the error text, then
			// the twelve columns in the same order as getDefinicaoColunas.
			// Parameter 1 is sent as NULL and registered as output, so the procedure can hand back
			// an error message.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId()!=null? new BigDecimal(entidade.getId()):null);
			stmt.setString(3, entidade.getSis());
			stmt.setString(4, entidade.getCurso());
			stmt.setString(5, entidade.getUnidade_ens());
			stmt.setString(6, entidade.getAlunos_concluidos());
			stmt.setString(7, entidade.getPadaces());
			stmt.setString(8, entidade.getPadtela());
			stmt.setString(9, entidade.getAlunos_inativos());
			stmt.setBigDecimal(10, entidade.getOrdem()!=null? new BigDecimal(entidade.getOrdem()):null);
			stmt.setString(11, entidade.getNome());
			stmt.setString(12, entidade.getCodigo());
			stmt.setString(13, entidade.getPadaces_coordenador());
			// Output types are registered only after the inputs are set. CHAR is used for the two
			// one-character flag columns and NUMERIC for id and ordem.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.CHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.CHAR);
			stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.execute();
			// erro starts as an empty string but is replaced by the procedure's output, which may
			// be null.
			erro = stmt.getString(1);
			// getLong returns 0 for SQL NULL, so a null id in the output arrives in the entity as
			// 0; ordem keeps null.
			entidade.setId(stmt.getLong(2));
			entidade.setSis(stmt.getString(3));
			entidade.setCurso(stmt.getString(4));
			entidade.setUnidade_ens(stmt.getString(5));
			entidade.setAlunos_concluidos(stmt.getString(6));
			entidade.setPadaces(stmt.getString(7));
			entidade.setPadtela(stmt.getString(8));
			entidade.setAlunos_inativos(stmt.getString(9));
			// getObject is read first so that a NULL ordem stays null instead of becoming 0, which
			// is what getShort returns for SQL NULL.
			entidade.setOrdem(stmt.getObject(10) == null ? null : stmt.getShort(10));
			entidade.setNome(stmt.getString(11));
			entidade.setCodigo(stmt.getString(12));
			entidade.setPadaces_coordenador(stmt.getString(13));
			
		} catch (SQLException e) {
			// Any SQLException, whatever its error code, leaves as a TechneApplicationException
			// carrying only the driver's message text.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		
		}
		
		// The caller receives the procedure's error text as is; this method does not inspect it or
		// throw on it.
		return erro;
	}
	

	/**
	 * Sends the same thirteen parameters as executePrI to a_APoI_LY_PADTELA_ONLINE, but registers
	 * only parameter 1 as output. The entity is therefore never modified here.
	 */
	@Override
	protected String executePoI(Ly_padtela_online entidade) {
		if (!existeEP("a_APoI_LY_PADTELA_ONLINE"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PADTELA_ONLINE(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId()!=null? new BigDecimal(entidade.getId()):null);
			stmt.setString(3, entidade.getSis());
			stmt.setString(4, entidade.getCurso());
			stmt.setString(5, entidade.getUnidade_ens());
			stmt.setString(6, entidade.getAlunos_concluidos());
			stmt.setString(7, entidade.getPadaces());
			stmt.setString(8, entidade.getPadtela());
			stmt.setString(9, entidade.getAlunos_inativos());
			stmt.setBigDecimal(10, entidade.getOrdem()!=null? new BigDecimal(entidade.getOrdem()):null);
			stmt.setString(11, entidade.getNome());
			stmt.setString(12, entidade.getCodigo());
			stmt.setString(13, entidade.getPadaces_coordenador());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Parameters 2 to 13 are plain inputs, so any value the procedure puts in them is
			// discarded; only the error text is read back.
			stmt.execute();
			erro = stmt.getString(1);
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		
		}
		
		return erro;
	}
	

	/**
	 * Calls a_APrU_LY_PADTELA_ONLINE with 25 parameters: the error slot, then the twelve old
	 * values, then the twelve new values. Note that this method receives the new entity first and
	 * the old one second, the reverse of the validation methods.
	 */
	@Override
	protected String executePrU(Ly_padtela_online entidadeNova, Ly_padtela_online entidadeVelha) {
		if (!existeEP("a_APrU_LY_PADTELA_ONLINE"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PADTELA_ONLINE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// Positions 2 to 13 carry entidadeVelha's columns in getDefinicaoColunas order, and
			// they are inputs only, so the old entity is never changed by this call.
			stmt.setBigDecimal(2, entidadeVelha.getId()!=null? new BigDecimal(entidadeVelha.getId()):null);
			stmt.setString(3, entidadeVelha.getSis());
			stmt.setString(4, entidadeVelha.getCurso());
			stmt.setString(5, entidadeVelha.getUnidade_ens());
			stmt.setString(6, entidadeVelha.getAlunos_concluidos());
			stmt.setString(7, entidadeVelha.getPadaces());
			stmt.setString(8, entidadeVelha.getPadtela());
			stmt.setString(9, entidadeVelha.getAlunos_inativos());
			stmt.setBigDecimal(10, entidadeVelha.getOrdem()!=null? new BigDecimal(entidadeVelha.getOrdem()):null);
			stmt.setString(11, entidadeVelha.getNome());
			stmt.setString(12, entidadeVelha.getCodigo());
			stmt.setString(13, entidadeVelha.getPadaces_coordenador());
			// Positions 14 to 25 carry entidadeNova's columns in the same order. Each old value at
			// position n has its new counterpart at position n + 12; for example, old CODIGO at 12
			// pairs with new CODIGO at 24.
			stmt.setBigDecimal(14, entidadeNova.getId()!=null? new BigDecimal(entidadeNova.getId()):null);
			stmt.setString(15, entidadeNova.getSis());
			stmt.setString(16, entidadeNova.getCurso());
			stmt.setString(17, entidadeNova.getUnidade_ens());
			stmt.setString(18, entidadeNova.getAlunos_concluidos());
			stmt.setString(19, entidadeNova.getPadaces());
			stmt.setString(20, entidadeNova.getPadtela());
			stmt.setString(21, entidadeNova.getAlunos_inativos());
			stmt.setBigDecimal(22, entidadeNova.getOrdem()!=null? new BigDecimal(entidadeNova.getOrdem()):null);
			stmt.setString(23, entidadeNova.getNome());
			stmt.setString(24, entidadeNova.getCodigo());
			stmt.setString(25, entidadeNova.getPadaces_coordenador());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Only the error slot and the new-value positions are registered as outputs, so the
			// procedure can rewrite only the new entity.
			stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.CHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.CHAR);
			stmt.registerOutParameter(22, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Values read back go into entidadeNova. As in executePrI, a NULL id becomes 0 and a
			// NULL ordem stays null.
			entidadeNova.setId(stmt.getLong(14));
			entidadeNova.setSis(stmt.getString(15));
			entidadeNova.setCurso(stmt.getString(16));
			entidadeNova.setUnidade_ens(stmt.getString(17));
			entidadeNova.setAlunos_concluidos(stmt.getString(18));
			entidadeNova.setPadaces(stmt.getString(19));
			entidadeNova.setPadtela(stmt.getString(20));
			entidadeNova.setAlunos_inativos(stmt.getString(21));
			entidadeNova.setOrdem(stmt.getObject(22) == null ? null : stmt.getShort(22));
			entidadeNova.setNome(stmt.getString(23));
			entidadeNova.setCodigo(stmt.getString(24));
			entidadeNova.setPadaces_coordenador(stmt.getString(25));
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		
		}
		
		return erro;
	}
	

	/**
	 * Sends the same 25 old-then-new parameters as executePrU to a_APoU_LY_PADTELA_ONLINE, but
	 * reads back only the error text; neither entity is modified.
	 */
	@Override
	protected String executePoU(Ly_padtela_online entidadeNova, Ly_padtela_online entidadeVelha) {
		if (!existeEP("a_APoU_LY_PADTELA_ONLINE"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PADTELA_ONLINE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getId()!=null? new BigDecimal(entidadeVelha.getId()):null);
			stmt.setString(3, entidadeVelha.getSis());
			stmt.setString(4, entidadeVelha.getCurso());
			stmt.setString(5, entidadeVelha.getUnidade_ens());
			stmt.setString(6, entidadeVelha.getAlunos_concluidos());
			stmt.setString(7, entidadeVelha.getPadaces());
			stmt.setString(8, entidadeVelha.getPadtela());
			stmt.setString(9, entidadeVelha.getAlunos_inativos());
			stmt.setBigDecimal(10, entidadeVelha.getOrdem()!=null? new BigDecimal(entidadeVelha.getOrdem()):null);
			stmt.setString(11, entidadeVelha.getNome());
			stmt.setString(12, entidadeVelha.getCodigo());
			stmt.setString(13, entidadeVelha.getPadaces_coordenador());
			stmt.setBigDecimal(14, entidadeNova.getId()!=null? new BigDecimal(entidadeNova.getId()):null);
			stmt.setString(15, entidadeNova.getSis());
			stmt.setString(16, entidadeNova.getCurso());
			stmt.setString(17, entidadeNova.getUnidade_ens());
			stmt.setString(18, entidadeNova.getAlunos_concluidos());
			stmt.setString(19, entidadeNova.getPadaces());
			stmt.setString(20, entidadeNova.getPadtela());
			stmt.setString(21, entidadeNova.getAlunos_inativos());
			stmt.setBigDecimal(22, entidadeNova.getOrdem()!=null? new BigDecimal(entidadeNova.getOrdem()):null);
			stmt.setString(23, entidadeNova.getNome());
			stmt.setString(24, entidadeNova.getCodigo());
			stmt.setString(25, entidadeNova.getPadaces_coordenador());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		
		}
		
		return erro;
	}
	

	/**
	 * Calls a_APrD_LY_PADTELA_ONLINE with the single entity being removed and, like executePrI,
	 * registers all thirteen positions as outputs and copies them back into that entity.
	 */
	@Override
	protected String executePrD(Ly_padtela_online entidade) {
		if (!existeEP("a_APrD_LY_PADTELA_ONLINE"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PADTELA_ONLINE(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId()!=null? new BigDecimal(entidade.getId()):null);
			stmt.setString(3, entidade.getSis());
			stmt.setString(4, entidade.getCurso());
			stmt.setString(5, entidade.getUnidade_ens());
			stmt.setString(6, entidade.getAlunos_concluidos());
			stmt.setString(7, entidade.getPadaces());
			stmt.setString(8, entidade.getPadtela());
			stmt.setString(9, entidade.getAlunos_inativos());
			stmt.setBigDecimal(10, entidade.getOrdem()!=null? new BigDecimal(entidade.getOrdem()):null);
			stmt.setString(11, entidade.getNome());
			stmt.setString(12, entidade.getCodigo());
			stmt.setString(13, entidade.getPadaces_coordenador());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.CHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.CHAR);
			stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// A NULL id read back becomes 0 here as well; ordem keeps null.
			entidade.setId(stmt.getLong(2));
			entidade.setSis(stmt.getString(3));
			entidade.setCurso(stmt.getString(4));
			entidade.setUnidade_ens(stmt.getString(5));
			entidade.setAlunos_concluidos(stmt.getString(6));
			entidade.setPadaces(stmt.getString(7));
			entidade.setPadtela(stmt.getString(8));
			entidade.setAlunos_inativos(stmt.getString(9));
			entidade.setOrdem(stmt.getObject(10) == null ? null : stmt.getShort(10));
			entidade.setNome(stmt.getString(11));
			entidade.setCodigo(stmt.getString(12));
			entidade.setPadaces_coordenador(stmt.getString(13));
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		
		}
		
		return erro;
	}
	

	/**
	 * Calls a_APoD_LY_PADTELA_ONLINE with the removed entity's values and reads back only the
	 * error text, so the entity is left unchanged. It returns null when the procedure is absent.
	 */
	@Override
	protected String executePoD(Ly_padtela_online entidade) {
		if (!existeEP("a_APoD_LY_PADTELA_ONLINE"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PADTELA_ONLINE(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId()!=null? new BigDecimal(entidade.getId()):null);
			stmt.setString(3, entidade.getSis());
			stmt.setString(4, entidade.getCurso());
			stmt.setString(5, entidade.getUnidade_ens());
			stmt.setString(6, entidade.getAlunos_concluidos());
			stmt.setString(7, entidade.getPadaces());
			stmt.setString(8, entidade.getPadtela());
			stmt.setString(9, entidade.getAlunos_inativos());
			stmt.setBigDecimal(10, entidade.getOrdem()!=null? new BigDecimal(entidade.getOrdem()):null);
			stmt.setString(11, entidade.getNome());
			stmt.setString(12, entidade.getCodigo());
			stmt.setString(13, entidade.getPadaces_coordenador());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		
		}
		
		return erro;
	}
	
}

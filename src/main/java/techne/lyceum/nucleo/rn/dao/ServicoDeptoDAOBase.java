/*
 * Validates and persists rows of the LY_DEPTO table, where a department row is matched on the pair
 * FACULDADE and DEPTO, by filling in the hooks of the generic ServicoDAO for Ly_depto. Field
 * checks cover the two required key columns and maximum lengths that mirror the column sizes
 * listed by getDefinicaoColunas. Key checks ask the repository whether the primary key exists.
 * Foreign-key checks look up LY_UNIDADE_ENSINO and LY_MANTENEDORA, and reference checks block
 * removal while six dependent tables still point at the department. Every validation failure is
 * thrown as a LyceumException whose text comes from getErrorMessage. The execute methods call
 * optional stored procedures before and after insert, update and delete, passing all six columns
 * and returning the procedure's first output parameter.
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
import techne.lyceum.nucleo.tabela.Ly_depto;

/**
 * Classe que realiza a persistência do objeto LY_DEPTO
 */
public abstract class ServicoDeptoDAOBase extends ServicoDAO<Ly_depto>
{

	/**
	 * Devolve o nome da tabela
	 * 
	 */
	public String getTabela()
	{
		return "LY_DEPTO";
	}

	/**
	 * Devolve uma lista com a definição de todas as colunas da tabela
	 * 
	 */
	public List<DataMap> getDefinicaoColunas()
	{

		// Each DataMap describes one column with the keys nomeColuna, tipoColuna and
		// tamanhoColuna. The list order is FACULDADE, DEPTO, NOME, OUTRA_FACULDADE, OBSERVACAO,
		// IMAGEM, which is also the order in which the stored procedure calls below bind the
		// columns.
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// FACULDADE and DEPTO are the pair every reference query below matches on. Both are
		// T_CODIGO of size 20, the same limit that validarTamanhoCampos enforces.
		DataMap faculdade = new DataMap();
		faculdade.put("nomeColuna", "FACULDADE");
		faculdade.put("tipoColuna", "T_CODIGO");
		faculdade.put("tamanhoColuna", 20);
		listaColunas.add(faculdade);

		DataMap depto = new DataMap();
		depto.put("nomeColuna", "DEPTO");
		depto.put("tipoColuna", "T_CODIGO");
		depto.put("tamanhoColuna", 20);
		listaColunas.add(depto);

		// The sizes here must stay in step with the hard-coded limits in validarTamanhoCampos.
		// Changing one without the other either lets values pass validation that the column cannot
		// hold, or rejects values it could hold.
		DataMap nome = new DataMap();
		nome.put("nomeColuna", "NOME");
		nome.put("tipoColuna", "T_ALFALARGE");
		nome.put("tamanhoColuna", 100);
		listaColunas.add(nome);

		// OUTRA_FACULDADE is the column that validarForeignKeyFkLyDeptoLyOutraFac checks against
		// LY_MANTENEDORA.
		DataMap outra_faculdade = new DataMap();
		outra_faculdade.put("nomeColuna", "OUTRA_FACULDADE");
		outra_faculdade.put("tipoColuna", "T_CODIGO");
		outra_faculdade.put("tamanhoColuna", 20);
		listaColunas.add(outra_faculdade);

		DataMap observacao = new DataMap();
		observacao.put("nomeColuna", "OBSERVACAO");
		observacao.put("tipoColuna", "T_ALFALARGE");
		observacao.put("tamanhoColuna", 100);
		listaColunas.add(observacao);

		DataMap imagem = new DataMap();
		imagem.put("nomeColuna", "IMAGEM");
		imagem.put("tipoColuna", "T_ALFALARGE");
		imagem.put("tamanhoColuna", 100);
		listaColunas.add(imagem);

		return listaColunas;
	}

	/**
	 * Devolve as menssagens de erro de acordo com as chaves informadas
	 */
	public String getErrorMessage(String chave)
	{

		// Each branch first asks MensagemLyceum for a text under the key, and uses the built-in
		// Portuguese text when that lookup returns the key itself. For example, if
		// MensagemLyceum.get hands back the faculdade key unchanged, the caller gets Campo
		// faculdade não informado.
		if (chave.equals("lyceum.ly_depto.cadastro.campo.faculdade.nao.informado"))
		{
			// In a matching branch MensagemLyceum.get is called twice, once to compare and once to
			// return. Both calls must give the same answer for the returned text to be the one
			// that was compared.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo faculdade não informado.";
		}
		else if (chave.equals("lyceum.ly_depto.cadastro.tamanho.campo.faculdade.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo faculdade não permitido.";
		}
		else if (chave.equals("lyceum.ly_depto.cadastro.campo.depto.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo depto não informado.";
		}
		else if (chave.equals("lyceum.ly_depto.cadastro.tamanho.campo.depto.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo depto não permitido.";
		}
		else if (chave.equals("lyceum.ly_depto.cadastro.tamanho.campo.nome.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo nome não permitido.";
		}
		else if (chave.equals("lyceum.ly_depto.cadastro.tamanho.campo.outra_faculdade.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo outra_faculdade não permitido.";
		}
		else if (chave.equals("lyceum.ly_depto.cadastro.tamanho.campo.observacao.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo observacao não permitido.";
		}
		else if (chave.equals("lyceum.ly_depto.cadastro.tamanho.campo.imagem.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo imagem não permitido.";
		}
		else if (chave.equals("lyceum.ly_depto.cadastro.depto.nao.cadastrado"))
		{
			// validarPrimaryKey throws this key for a removal or an update whose key the
			// repository does not hold.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Depto não cadastrado.";
		}
		else if (chave.equals("lyceum.ly_depto.cadastro.depto.ja.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Depto já cadastrado.";
		}
		else if (chave.equals("lyceum.ly_depto.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.depto"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe UnidadeEnsino associado a Depto.";
		}
		else if (chave.equals("lyceum.ly_depto.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.depto"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe UnidadeEnsino associado a Depto.";
		}
		else if (chave.equals("lyceum.ly_depto.cadastro.insercao.nao.permitida.nao.existe.mantenedora.associado.a.depto"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Mantenedora associado a Depto.";
		}
		else if (chave.equals("lyceum.ly_depto.cadastro.alteracao.nao.permitida.nao.existe.mantenedora.associado.a.depto"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Mantenedora associado a Depto.";
		}
		else if (chave.equals("lyceum.ly_depto.cadastro.remocao.nao.permitida.existe.depto.associado.a.curso"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Depto associado a Curso.";
		}
		else if (chave.equals("lyceum.ly_depto.cadastro.alteracao.nao.permitida.existe.depto.associado.a.curso"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Depto associado a Curso.";
		}
		else if (chave.equals("lyceum.ly_depto.cadastro.remocao.nao.permitida.existe.depto.associado.a.disciplina"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Depto associado a Disciplina.";
		}
		else if (chave.equals("lyceum.ly_depto.cadastro.alteracao.nao.permitida.existe.depto.associado.a.disciplina"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Depto associado a Disciplina.";
		}
		else if (chave.equals("lyceum.ly_depto.cadastro.remocao.nao.permitida.existe.depto.associado.a.docente"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Depto associado a Docente.";
		}
		else if (chave.equals("lyceum.ly_depto.cadastro.alteracao.nao.permitida.existe.depto.associado.a.docente"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Depto associado a Docente.";
		}
		else if (chave.equals("lyceum.ly_depto.cadastro.remocao.nao.permitida.existe.depto.associado.a.docenteunidade"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Depto associado a DocenteUnidade.";
		}
		else if (chave.equals("lyceum.ly_depto.cadastro.alteracao.nao.permitida.existe.depto.associado.a.docenteunidade"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Depto associado a DocenteUnidade.";
		}
		else if (chave.equals("lyceum.ly_depto.cadastro.remocao.nao.permitida.existe.depto.associado.a.imgdepto"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Depto associado a ImgDepto.";
		}
		else if (chave.equals("lyceum.ly_depto.cadastro.alteracao.nao.permitida.existe.depto.associado.a.imgdepto"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Depto associado a ImgDepto.";
		}
		else if (chave.equals("lyceum.ly_depto.cadastro.remocao.nao.permitida.existe.depto.associado.a.avisosdol"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Depto associado a AvisosDol.";
		}
		else if (chave.equals("lyceum.ly_depto.cadastro.alteracao.nao.permitida.existe.depto.associado.a.avisosdol"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Depto associado a AvisosDol.";
		}
		else
		{
			// Any key not listed falls through unchanged, so a key built from an unexpected
			// operation name becomes the exception text itself.
			return chave;
		}
	}
	/**
	 * Rejects a null or empty FACULDADE, then DEPTO, in that order, so when both are missing only
	 * the faculdade message is reported. Validacoes.ehNullOuVazio decides what counts as empty,
	 * and the second parameter does not change the checks.
	 */
	protected void validarNull(Ly_depto entidade, boolean validaIdentity)
	{
		if (Validacoes.ehNullOuVazio(entidade.getFaculdade()))
			throw new LyceumException(getErrorMessage("lyceum.ly_depto.cadastro.campo.faculdade.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getDepto()))
			throw new LyceumException(getErrorMessage("lyceum.ly_depto.cadastro.campo.depto.nao.informado"));
	}

	/**
	 * Checks each column in list order against its size from getDefinicaoColunas: 20 for
	 * FACULDADE, DEPTO and OUTRA_FACULDADE, and 100 for NOME, OBSERVACAO and IMAGEM. Null values
	 * pass. A 21-character DEPTO throws the depto size message, while exactly 20 characters is
	 * accepted. Only the first failing field is reported.
	 */
	protected void validarTamanhoCampos(Ly_depto entidade)
	{
		if (entidade.getFaculdade()!=null && entidade.getFaculdade().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_depto.cadastro.tamanho.campo.faculdade.nao.permitido"));
		if (entidade.getDepto()!=null && entidade.getDepto().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_depto.cadastro.tamanho.campo.depto.nao.permitido"));
		if (entidade.getNome()!=null && entidade.getNome().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_depto.cadastro.tamanho.campo.nome.nao.permitido"));
		if (entidade.getOutra_faculdade()!=null && entidade.getOutra_faculdade().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_depto.cadastro.tamanho.campo.outra_faculdade.nao.permitido"));
		if (entidade.getObservacao()!=null && entidade.getObservacao().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_depto.cadastro.tamanho.campo.observacao.nao.permitido"));
		if (entidade.getImagem()!=null && entidade.getImagem().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_depto.cadastro.tamanho.campo.imagem.nao.permitido"));
	}

	/**
	 * Chooses which entity to check by operation: insertion checks only the new values, removal
	 * only the stored row, and update both. On update the new entity is checked first, so a bad
	 * new value is reported before any problem in the stored row.
	 */
	@Override
	protected void validarCampos(Ly_depto entidadeVelha, Ly_depto entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO)
		{
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO)
		{
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * The repository is asked about the entity's PK under the Ly_depto class. Removal requires a
	 * non-null key that exists. Update requires the new key, when non-null, to exist. Insertion
	 * fails only when a non-null new key is already present, so a null new key passes both
	 * insertion and update here.
	 */
	@Override
	protected void validarPrimaryKey(Ly_depto entidadeVelha, Ly_depto entidadeNova, OperacaoDAO operacao)
	{

		if (operacao == OperacaoDAO.REMOCAO)
		{
			if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_depto.class)))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_depto.cadastro.depto.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// On update the existence test runs on the new key, so an update whose new key is not
			// already stored is rejected with the same não cadastrado message used for removal.
			if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_depto.class)))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_depto.cadastro.depto.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.INSERCAO)
		{
			if ((entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_depto.class)))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_depto.cadastro.depto.ja.cadastrado"));
			}
		}
	}

	/**
	 * Applies only to insertion and update. A null new FACULDADE skips the check, and on update an
	 * unchanged value skips it too, so the query runs only for a value that is new. Example: old A
	 * and new A returns at once; old A and new B queries LY_UNIDADE_ENSINO for UNIDADE_ENS equal
	 * to B.
	 */
	protected void validarForeignKeyFkLyDeptoFacDeptoLyFacul(Ly_depto entidadeVelha, Ly_depto entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if (entidadeNova.getFaculdade() == null)
				return;
			// equals is called on the new value, which is non-null at this point, so a null old
			// FACULDADE simply counts as a change and the lookup runs.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getFaculdade().equals(entidadeVelha.getFaculdade()))
			{
				return;
			}

			// SELECT DISTINCT 1 serves only to tell whether any row matches. The value is bound as
			// the named parameter faculdade through the params map.
			String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE  LY_UNIDADE_ENSINO.UNIDADE_ENS = :faculdade ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("faculdade", entidadeNova.getFaculdade());
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				// The message key is built from the lowercased operation text. If the operation
				// prints as ALTERACAO, the key becomes
				// lyceum.ly_depto.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.depto,
				// one of the keys getErrorMessage knows.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_depto.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.unidadeensino.associado.a.depto").toString()));
			}

		}

	}
	/**
	 * Follows the same pattern as the faculdade check, for OUTRA_FACULDADE against
	 * LY_MANTENEDORA.MANTENEDORA. It is skipped when the new value is null or, on update, equal to
	 * the old value.
	 */
	protected void validarForeignKeyFkLyDeptoLyOutraFac(Ly_depto entidadeVelha, Ly_depto entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if (entidadeNova.getOutra_faculdade() == null)
				return;
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getOutra_faculdade().equals(entidadeVelha.getOutra_faculdade()))
			{
				return;
			}

			String query = " SELECT DISTINCT 1 FROM LY_MANTENEDORA WHERE  LY_MANTENEDORA.MANTENEDORA = :outra_faculdade ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("outra_faculdade", entidadeNova.getOutra_faculdade());
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				// Built the same way as the faculdade key, but ending in
				// mantenedora.associado.a.depto.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_depto.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.mantenedora.associado.a.depto").toString()));
			}

		}

	}

	/**
	 * Runs the faculdade check before the outra_faculdade check, so when both values are missing
	 * from their tables, the unidade de ensino message is the one thrown.
	 */
	@Override
	protected void validarForeignKey(Ly_depto entidadeVelha, Ly_depto entidadeNova, OperacaoDAO operacao)
	{
		validarForeignKeyFkLyDeptoFacDeptoLyFacul(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyDeptoLyOutraFac(entidadeVelha, entidadeNova, operacao);
	}
	/**
	 * Blocks removal while any LY_CURSO row carries the same FACULDADE and DEPTO pair as the
	 * stored row; other operations skip the query entirely. Both columns come from entidadeVelha,
	 * because on removal that is the row being deleted.
	 */
	protected void validarReferenceFkLyCursoDocLyDepto(Ly_depto entidadeVelha, Ly_depto entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.FACULDADE = :faculdade  AND  LY_CURSO.DEPTO = :depto ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("faculdade", entidadeVelha.getFaculdade());
			params.put("depto", entidadeVelha.getDepto());
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				// With REMOCAO the built key ends in
				// remocao.nao.permitida.existe.depto.associado.a.curso, which matches an entry in
				// getErrorMessage.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_depto.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.depto.associado.a.curso").toString()));
			}
		}
	}
	/**
	 * Same removal guard, against LY_DISCIPLINA, matched on both FACULDADE and DEPTO.
	 */
	protected void validarReferenceFkLyDisciDeptoDisLyDepto(Ly_depto entidadeVelha, Ly_depto entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_DISCIPLINA WHERE  LY_DISCIPLINA.FACULDADE = :faculdade  AND  LY_DISCIPLINA.DEPTO = :depto ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("faculdade", entidadeVelha.getFaculdade());
			params.put("depto", entidadeVelha.getDepto());
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_depto.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.depto.associado.a.disciplina").toString()));
			}
		}
	}
	/**
	 * Same removal guard, against LY_DOCENTE. The parameters are bound by name, so the order of
	 * depto and faculdade in the query and in the map does not matter.
	 */
	protected void validarReferenceFkLyDocenDeptoDocLyDepto(Ly_depto entidadeVelha, Ly_depto entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE  LY_DOCENTE.DEPTO = :depto  AND  LY_DOCENTE.FACULDADE = :faculdade ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("depto", entidadeVelha.getDepto());
			params.put("faculdade", entidadeVelha.getFaculdade());
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_depto.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.depto.associado.a.docente").toString()));
			}
		}
	}
	/**
	 * Same removal guard, against LY_DOCENTE_UNIDADE, keyed by the DEPTO and FACULDADE of the
	 * stored row.
	 */
	protected void validarReferenceFkLyDocenDepDocenLyDepto(Ly_depto entidadeVelha, Ly_depto entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_DOCENTE_UNIDADE WHERE  LY_DOCENTE_UNIDADE.DEPTO = :depto  AND  LY_DOCENTE_UNIDADE.FACULDADE = :faculdade ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("depto", entidadeVelha.getDepto());
			params.put("faculdade", entidadeVelha.getFaculdade());
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_depto.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.depto.associado.a.docenteunidade").toString()));
			}
		}
	}
	/**
	 * Same removal guard, against LY_IMG_DEPTO, matched on FACULDADE and DEPTO.
	 */
	protected void validarReferenceFkLyImgDeptoDocLyDepto(Ly_depto entidadeVelha, Ly_depto entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_IMG_DEPTO WHERE  LY_IMG_DEPTO.FACULDADE = :faculdade  AND  LY_IMG_DEPTO.DEPTO = :depto ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("faculdade", entidadeVelha.getFaculdade());
			params.put("depto", entidadeVelha.getDepto());
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_depto.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.depto.associado.a.imgdepto").toString()));
			}
		}
	}
	/**
	 * Same removal guard, against LY_AVISOS_DOL; the column names in this query are written in
	 * lower case.
	 */
	protected void validarReferenceFkLyAvisosDolLyDepto(Ly_depto entidadeVelha, Ly_depto entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_AVISOS_DOL WHERE  LY_AVISOS_DOL.depto = :depto  AND  LY_AVISOS_DOL.faculdade = :faculdade ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("depto", entidadeVelha.getDepto());
			params.put("faculdade", entidadeVelha.getFaculdade());
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_depto.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.depto.associado.a.avisosdol").toString()));
			}
		}
	}	

	/**
	 * Runs the six reference checks in a fixed order and stops at the first dependent table found.
	 * A department used by both a course and a teacher therefore reports the course message.
	 */
	@Override
	protected void validarReferencias(Ly_depto entidadeVelha, Ly_depto entidadeNova, OperacaoDAO operacao)
	{
		validarReferenceFkLyCursoDocLyDepto(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyDisciDeptoDisLyDepto(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyDocenDeptoDocLyDepto(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyDocenDepDocenLyDepto(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyImgDeptoDocLyDepto(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAvisosDolLyDepto(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Pre-insert hook, which returns null without touching the database when existeEP reports
	 * false for a_APrI_LY_DEPTO. Otherwise position 1 is an output for the returned text, and
	 * positions 2 to 7 carry the six columns in and out. This lets the procedure rewrite the
	 * entity's values before they are stored.
	 */
	@Override
	protected String executePrI(Ly_depto entidade)
	{
		if (!(existeEP("a_APrI_LY_DEPTO")))
			return null;
		Connection conn = getRepositorio().getConnection();
		// After a successful execute this is overwritten by output position 1, which may itself be
		// null.
		String erro = "";

		// Try-with-resources closes only the statement; the connection is taken from the
		// repository and is not closed here.
		try (CallableStatement stmt2 = conn.prepareCall("{call a_APrI_LY_DEPTO(?,?,?,?,?,?,?)}"))
		{
			// Position 1 is sent as null and registered below as an output, so it acts as an
			// in-out slot that the procedure fills with its result text.
			stmt2.setString(1, null);
			stmt2.setString(2, entidade.getFaculdade());
			stmt2.setString(3, entidade.getDepto());
			stmt2.setString(4, entidade.getNome());
			stmt2.setString(5, entidade.getOutra_faculdade());
			stmt2.setString(6, entidade.getObservacao());
			stmt2.setString(7, entidade.getImagem());
			// Every position is registered as a VARCHAR output, which is what lets the values read
			// back after execute replace the entity fields.
			stmt2.registerOutParameter(1, Types.VARCHAR);
			stmt2.registerOutParameter(2, Types.VARCHAR);
			stmt2.registerOutParameter(3, Types.VARCHAR);
			stmt2.registerOutParameter(4, Types.VARCHAR);
			stmt2.registerOutParameter(5, Types.VARCHAR);
			stmt2.registerOutParameter(6, Types.VARCHAR);
			stmt2.registerOutParameter(7, Types.VARCHAR);
			stmt2.execute();
			// Results are copied back in the order they were bound, from position 2 into FACULDADE
			// through position 7 into IMAGEM. A null written by the procedure clears the matching
			// field.
			erro = stmt2.getString(1);
			entidade.setFaculdade(stmt2.getString(2));
			entidade.setDepto(stmt2.getString(3));
			entidade.setNome(stmt2.getString(4));
			entidade.setOutra_faculdade(stmt2.getString(5));
			entidade.setObservacao(stmt2.getString(6));
			entidade.setImagem(stmt2.getString(7));

		}
		catch (SQLException e)
		{
			// Both branches wrap the driver message in a TechneApplicationException. Any SQL error
			// therefore reaches the caller as that same unchecked type, whatever its error code.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());

			throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}

	/**
	 * Post-insert hook that binds the same seven positions as executePrI but registers only
	 * position 1 as output. The entity is not modified, and only the procedure's text is returned.
	 * It returns null when existeEP reports false for a_APoI_LY_DEPTO.
	 */
	@Override
	protected String executePoI(Ly_depto entidade)
	{
		if (!(existeEP("a_APoI_LY_DEPTO")))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt2 = conn.prepareCall("{call a_APoI_LY_DEPTO(?,?,?,?,?,?,?)}"))
		{
			stmt2.setString(1, null);
			stmt2.setString(2, entidade.getFaculdade());
			stmt2.setString(3, entidade.getDepto());
			stmt2.setString(4, entidade.getNome());
			stmt2.setString(5, entidade.getOutra_faculdade());
			stmt2.setString(6, entidade.getObservacao());
			stmt2.setString(7, entidade.getImagem());
			stmt2.registerOutParameter(1, Types.VARCHAR);
			stmt2.execute();
			erro = stmt2.getString(1);

		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());

			throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}

	/**
	 * Pre-update hook with thirteen positions: 1 is the result text, 2 to 7 hold the stored row's
	 * columns as input only, and 8 to 13 hold the new columns as in-out. Only entidadeNova
	 * receives values read back, so the procedure can adjust what will be written but not the old
	 * row. The method's parameters come new then old, while the positions bind old first.
	 */
	@Override
	protected String executePrU(Ly_depto entidadeNova, Ly_depto entidadeVelha)
	{
		if (!(existeEP("a_APrU_LY_DEPTO")))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt2 = conn.prepareCall("{call a_APrU_LY_DEPTO(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt2.setString(1, null);
			stmt2.setString(2, entidadeVelha.getFaculdade());
			stmt2.setString(3, entidadeVelha.getDepto());
			stmt2.setString(4, entidadeVelha.getNome());
			stmt2.setString(5, entidadeVelha.getOutra_faculdade());
			stmt2.setString(6, entidadeVelha.getObservacao());
			stmt2.setString(7, entidadeVelha.getImagem());
			stmt2.setString(8, entidadeNova.getFaculdade());
			stmt2.setString(9, entidadeNova.getDepto());
			stmt2.setString(10, entidadeNova.getNome());
			stmt2.setString(11, entidadeNova.getOutra_faculdade());
			stmt2.setString(12, entidadeNova.getObservacao());
			stmt2.setString(13, entidadeNova.getImagem());
			stmt2.registerOutParameter(1, Types.VARCHAR);
			stmt2.registerOutParameter(8, Types.VARCHAR);
			stmt2.registerOutParameter(9, Types.VARCHAR);
			stmt2.registerOutParameter(10, Types.VARCHAR);
			stmt2.registerOutParameter(11, Types.VARCHAR);
			stmt2.registerOutParameter(12, Types.VARCHAR);
			stmt2.registerOutParameter(13, Types.VARCHAR);
			stmt2.execute();
			erro = stmt2.getString(1);
			// Positions 8 to 13 map, in bind order, to FACULDADE, DEPTO, NOME, OUTRA_FACULDADE,
			// OBSERVACAO and IMAGEM of the new entity.
			entidadeNova.setFaculdade(stmt2.getString(8));
			entidadeNova.setDepto(stmt2.getString(9));
			entidadeNova.setNome(stmt2.getString(10));
			entidadeNova.setOutra_faculdade(stmt2.getString(11));
			entidadeNova.setObservacao(stmt2.getString(12));
			entidadeNova.setImagem(stmt2.getString(13));

		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());

			throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}

	/**
	 * Post-update hook with the same thirteen-position layout as executePrU, old row in 2 to 7 and
	 * new row in 8 to 13. Only position 1 is read back, so neither entity changes.
	 */
	@Override
	protected String executePoU(Ly_depto entidadeNova, Ly_depto entidadeVelha)
	{
		if (!(existeEP("a_APoU_LY_DEPTO")))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt2 = conn.prepareCall("{call a_APoU_LY_DEPTO(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt2.setString(1, null);
			stmt2.setString(2, entidadeVelha.getFaculdade());
			stmt2.setString(3, entidadeVelha.getDepto());
			stmt2.setString(4, entidadeVelha.getNome());
			stmt2.setString(5, entidadeVelha.getOutra_faculdade());
			stmt2.setString(6, entidadeVelha.getObservacao());
			stmt2.setString(7, entidadeVelha.getImagem());
			stmt2.setString(8, entidadeNova.getFaculdade());
			stmt2.setString(9, entidadeNova.getDepto());
			stmt2.setString(10, entidadeNova.getNome());
			stmt2.setString(11, entidadeNova.getOutra_faculdade());
			stmt2.setString(12, entidadeNova.getObservacao());
			stmt2.setString(13, entidadeNova.getImagem());
			stmt2.registerOutParameter(1, Types.VARCHAR);
			stmt2.execute();
			erro = stmt2.getString(1);

		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());

			throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}

	/**
	 * Pre-delete hook shaped like executePrI: positions 2 to 7 are in-out, so the procedure can
	 * change the fields of the entity being removed, and position 1 carries the returned text.
	 */
	@Override
	protected String executePrD(Ly_depto entidade)
	{
		if (!(existeEP("a_APrD_LY_DEPTO")))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt2 = conn.prepareCall("{call a_APrD_LY_DEPTO(?,?,?,?,?,?,?)}"))
		{
			stmt2.setString(1, null);
			stmt2.setString(2, entidade.getFaculdade());
			stmt2.setString(3, entidade.getDepto());
			stmt2.setString(4, entidade.getNome());
			stmt2.setString(5, entidade.getOutra_faculdade());
			stmt2.setString(6, entidade.getObservacao());
			stmt2.setString(7, entidade.getImagem());
			stmt2.registerOutParameter(1, Types.VARCHAR);
			stmt2.registerOutParameter(2, Types.VARCHAR);
			stmt2.registerOutParameter(3, Types.VARCHAR);
			stmt2.registerOutParameter(4, Types.VARCHAR);
			stmt2.registerOutParameter(5, Types.VARCHAR);
			stmt2.registerOutParameter(6, Types.VARCHAR);
			stmt2.registerOutParameter(7, Types.VARCHAR);
			stmt2.execute();
			erro = stmt2.getString(1);
			entidade.setFaculdade(stmt2.getString(2));
			entidade.setDepto(stmt2.getString(3));
			entidade.setNome(stmt2.getString(4));
			entidade.setOutra_faculdade(stmt2.getString(5));
			entidade.setObservacao(stmt2.getString(6));
			entidade.setImagem(stmt2.getString(7));

		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());

			throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}

	/**
	 * Post-delete hook shaped like executePoI: all six columns go in, only position 1 comes back,
	 * and the entity is left as it was.
	 */
	@Override
	protected String executePoD(Ly_depto entidade)
	{
		// A procedure reported as absent yields null without opening a statement. A procedure that
		// ran yields whatever it wrote to position 1, which may also be null.
		if (!(existeEP("a_APoD_LY_DEPTO")))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt2 = conn.prepareCall("{call a_APoD_LY_DEPTO(?,?,?,?,?,?,?)}"))
		{
			stmt2.setString(1, null);
			stmt2.setString(2, entidade.getFaculdade());
			stmt2.setString(3, entidade.getDepto());
			stmt2.setString(4, entidade.getNome());
			stmt2.setString(5, entidade.getOutra_faculdade());
			stmt2.setString(6, entidade.getObservacao());
			stmt2.setString(7, entidade.getImagem());
			stmt2.registerOutParameter(1, Types.VARCHAR);
			stmt2.execute();
			erro = stmt2.getString(1);

		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());

			throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}

}

/*
 * Stores teacher curriculum entries, checking the start and end dates before an insert or update
 * and assigning the next numeric key before an insert. A listing joins each entry with its
 * teacher, course type, institution, titulação and grande área names. Four lookup queries read
 * those same reference tables. Three of them append optional exact-code and name-substring filters
 * to a base query, and the fourth lists all course levels.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoCurriculoDocenteDAOBase;
import techne.lyceum.nucleo.tabela.Ly_curriculo_docente;
import techne.lyceum.util.Validacoes;

@Service("servicoCurriculoDocenteDAO")
public class ServicoCurriculoDocenteDAOImpl extends ServicoCurriculoDocenteDAOBase implements ServicoCurriculoDocenteDAO
{
	@Override
	protected void validarOperacao(Ly_curriculo_docente entidadeVelha, Ly_curriculo_docente entidadeNova, OperacaoDAO operacao)
	{
		// An end date without a start date is rejected, while a start date alone is allowed. Equal
		// start and end dates pass, since only a start strictly after the end throws.
		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO))
		{
			// se dtfim for fornecida, dtini é obrigatoria
			if (!Validacoes.ehNullOuVazio(entidadeNova.getDtfim()) && Validacoes.ehNullOuVazio(entidadeNova.getDtini()))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoCurriculoDocenteDAO.validarOperacao.obrigatorio.data.inicio"));
			}

			// se as duas forem fornecidas, testar se dtini maior que dtfim
			if (!Validacoes.ehNullOuVazio(entidadeNova.getDtfim()) && !Validacoes.ehNullOuVazio(entidadeNova.getDtini()))
			{
				if (entidadeNova.getDtini().compareTo(entidadeNova.getDtfim()) > 0)
				{
					throw new LyceumException(MensagemLyceum.get("ServicoCurriculoDocenteDAO.validarOperacao.data.inicio.maior.que.fim"));
				}
			}
		}
	}

	/**
	 * Método sobreescrito para gerar a chave primária
	 */
	@Override
	protected void preOperacao(Ly_curriculo_docente entidadeVelha, Ly_curriculo_docente entidadeNova, OperacaoDAO operacao)
	{
		if (operacao.equals(OperacaoDAO.INSERCAO))
		{
			// The next key is one above the largest stored key, so a maximum of 41 gives 42.
			// Coalesce makes it 1 on an empty table.
			String sql = "select 1 + coalesce(max(cast(chave as numeric)),0) as chave from Ly_curriculo_docente";
			DataMap retorno = getRepositorio().buscaResultadoUnicoSql(sql);

			// The value passes through its text form into a Short, so a key above 32767 makes this
			// throw NumberFormatException.
			Short proximaChave = new Short(retorno.get("chave").toString());
			entidadeNova.setChave(proximaChave);
		}
	}

	@Override
	public List<Ly_curriculo_docente> listarCurriculoDocente(String docente)
	{
		// Inner joins drop entries that lack a match in any of the five joined tables. WHERE 1=1
		// lets the optional filter be appended with AND.
		String sql = " SELECT CD.*, D.NOME_COMPL AS NOME_DOCENTE, TC.DESCRICAO AS TIPOCURSO_NOME, I.NOME_COMP AS INST_NOME, " +
				" T.DESCRICAO AS TITULACAO_NOME, TAB.DESCR AS DESCRICAOGRDAREA " +
				" FROM LY_CURRICULO_DOCENTE CD " +
				" INNER JOIN LY_DOCENTE D " +
				" ON D.NUM_FUNC = CD.NUM_FUNC" +
				" INNER JOIN LY_TIPO_CURSO TC " +
				" ON TC.TIPO = CD.TIPO" +
				" INNER JOIN LY_OUTRAS_FACULDADES I" +
				" ON  I.OUTRA_FACULDADE = CD.OUTRA_FACULDADE" +
				" INNER JOIN  LY_TITULACAO T" +
				" ON T.TITULACAO = CD.TITULACAO" +
				" INNER JOIN ITEMTABELA TAB " +
				" ON TAB.ITEM = CD.GRANDE_AREA AND  TAB.TAB = 'Grande Área'" +
				" WHERE 1=1 ";

		DataMap params = new DataMap();

		// With no teacher given, entries of all teachers are returned, ordered by teacher and then
		// by end date.
		if (!Validacoes.ehNullOuVazio(docente))
		{
			sql += " AND CD.NUM_FUNC = :docente ";
			params.put("docente", docente);
		}

		sql += " ORDER BY CD.NUM_FUNC, DTFIM ";

		return this.getRepositorio().buscarSQLDTO(sql, params, Ly_curriculo_docente.class);
	}

	@Override
	public List<DataMap> listarNivelCurso()
	{
		String sql = " SELECT TIPO,DESCRICAO FROM LY_TIPO_CURSO ORDER BY TIPO ";
		return this.getRepositorio().buscarSqlMap(sql);
	}

	@Override
	public List<DataMap> buscarInstituicoes(String codInstituicao, String nomeInstituicao)
	{
		String sql = " SELECT OUTRA_FACULDADE,NOME_COMP FROM LY_OUTRAS_FACULDADES WHERE 1=1 ";

		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(codInstituicao))
		{
			sql += " AND OUTRA_FACULDADE = :codInstituicao ";
			params.put("codInstituicao", codInstituicao);

		}
		// Name filters match anywhere in the text, so "Federal" is sent as "%Federal%". With both
		// arguments empty, the whole table is listed.
		if (!Validacoes.ehNullOuVazio(nomeInstituicao))
		{
			sql += " AND NOME_COMP like :nomeInstituicao ";
			params.put("nomeInstituicao", "%" + nomeInstituicao + "%");
		}

		sql += " ORDER BY OUTRA_FACULDADE ";

		return this.getRepositorio().buscarSqlMap(sql, params);
	}

	@Override
	public List<DataMap> buscarTitulacoes(String codTitulacao, String nomeTitulacao)
	{
		String sql = " SELECT TITULACAO,DESCRICAO,NR_GRAU FROM LY_TITULACAO WHERE 1=1 ";

		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(codTitulacao))
		{
			sql += " AND TITULACAO = :codTitulacao ";
			params.put("codTitulacao", codTitulacao);
		}
		if (!Validacoes.ehNullOuVazio(nomeTitulacao))
		{
			sql += " AND DESCRICAO like :nomeTitulacao ";
			params.put("nomeTitulacao", "%" + nomeTitulacao + "%");
		}
		sql += " ORDER BY TITULACAO ";

		return this.getRepositorio().buscarSqlMap(sql, params);
	}

	@Override
	public List<DataMap> buscarGrandeArea(String codArea, String nomeArea)
	{
		// Areas are the ITEMTABELA rows of the 'Grande Área' table, the same rows the curriculum
		// listing joins for its area description.
		String sql = " SELECT ITEM,DESCR FROM ITEMTABELA WHERE TAB = 'Grande Área' ";
		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(codArea))
		{
			sql += " AND ITEM = :codArea ";
			params.put("codArea", codArea);
		}
		if (!Validacoes.ehNullOuVazio(nomeArea))
		{
			sql += " AND DESCR like :nomeArea ";
			params.put("nomeArea", "%" + nomeArea + "%");
		}
		sql += " ORDER BY ITEM ";
		return this.getRepositorio().buscarSqlMap(sql, params);
	}
}

/*
 * Persists rows of the ly_avaliacao_gabarito table. It describes the fifteen columns, checks an
 * entity before insert, update or removal, and wraps optional database procedures that run before
 * and after each of those operations. The overridden methods are the ServicoDAO hooks:
 * validarCampos, validarPrimaryKey, validarForeignKey and the six execute methods, with getTabela
 * and getDefinicaoColunas giving the table metadata. Every failed check throws LyceumException
 * with text from getErrorMessage, so a key used in a throw needs a branch there to get a built-in
 * fallback. The procedure calls pass the fields in the same order as getDefinicaoColunas, and the
 * pre-insert, pre-update and pre-delete calls copy the procedure's OUT values back into the
 * entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_avaliacao_gabarito;

/**
 * Servico base de persistencia para a entidade <code>Ly_avaliacao_gabarito</code>.
 */
public abstract class ServicoAvaliacaoGabaritoDAOBase extends ServicoDAO<Ly_avaliacao_gabarito>
{
	/**
	 * Lower-case table name handed to the superclass; the foreign key queries below spell out
	 * their own table names and do not use this value.
	 */
	public String getTabela()
	{
		return "ly_avaliacao_gabarito";
	}

	/**
	 * Builds a new list on every call, with one DataMap per column holding nomeColuna, tipoColuna
	 * and tamanhoColuna. The order, area through assunto, is the same as parameters 2 to 16 of
	 * every procedure call below. Each tamanhoColuna equals the limit validarTamanhoCampos
	 * enforces, so a changed size must be changed in both places.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// LY_AVALIACAO_GABARITO.AREA
		DataMap area = new DataMap();
		// area is required by validarNull and is one of the four parts of the LY_PROVA_CONCURSO
		// reference, together with etapa, provavest and concurso.
		area.put("nomeColuna", "area");
		area.put("tipoColuna", "varchar");
		area.put("tamanhoColuna", 20);
		listaColunas.add(area);

		// LY_AVALIACAO_GABARITO.CONCURSO
		DataMap concurso = new DataMap();
		concurso.put("nomeColuna", "concurso");
		concurso.put("tipoColuna", "varchar");
		concurso.put("tamanhoColuna", 20);
		listaColunas.add(concurso);

		// LY_AVALIACAO_GABARITO.AVALIACAO
		DataMap avaliacao = new DataMap();
		// avaliacao is required and, with concurso and chave, forms the reference checked against
		// ly_avaliacao_concurso.
		avaliacao.put("nomeColuna", "avaliacao");
		avaliacao.put("tipoColuna", "varchar");
		avaliacao.put("tamanhoColuna", 20);
		listaColunas.add(avaliacao);

		// LY_AVALIACAO_GABARITO.LINGUA
		DataMap lingua = new DataMap();
		lingua.put("nomeColuna", "lingua");
		lingua.put("tipoColuna", "varchar");
		lingua.put("tamanhoColuna", 20);
		listaColunas.add(lingua);

		// LY_AVALIACAO_GABARITO.QUESTAO
		DataMap questao = new DataMap();
		// questao is the only column typed plain numeric; its size 3 is checked as the length of
		// its decimal text, and the procedures send and receive it as NUMERIC.
		questao.put("nomeColuna", "questao");
		questao.put("tipoColuna", "numeric");
		questao.put("tamanhoColuna", 3);
		listaColunas.add(questao);

		// LY_AVALIACAO_GABARITO.CORRECAO
		DataMap correcao = new DataMap();
		correcao.put("nomeColuna", "correcao");
		correcao.put("tipoColuna", "varchar");
		correcao.put("tamanhoColuna", 20);
		listaColunas.add(correcao);

		// LY_AVALIACAO_GABARITO.PROVAVEST
		DataMap provavest = new DataMap();
		// From PROVAVEST onward most column names are upper case and use T_ type names, while the
		// first columns are lower case with plain SQL types; the strings are kept exactly as they
		// stand.
		provavest.put("nomeColuna", "PROVAVEST");
		provavest.put("tipoColuna", "T_CODIGO");
		provavest.put("tamanhoColuna", 20);
		listaColunas.add(provavest);

		// LY_AVALIACAO_GABARITO.QTDEPORQUESTAO
		DataMap qtdeporquestao = new DataMap();
		qtdeporquestao.put("nomeColuna", "qtdeporquestao");
		qtdeporquestao.put("tipoColuna", "T_NUMERO_PEQUENO");
		qtdeporquestao.put("tamanhoColuna", 3);
		listaColunas.add(qtdeporquestao);

		// LY_AVALIACAO_GABARITO.ACERTOPARCIAL
		DataMap acertoparcial = new DataMap();
		// acertoparcial is limited to one character and is among the required fields; the
		// procedure calls register it as CHAR rather than VARCHAR.
		acertoparcial.put("nomeColuna", "acertoparcial");
		acertoparcial.put("tipoColuna", "T_SIMNAO");
		acertoparcial.put("tamanhoColuna", 1);
		listaColunas.add(acertoparcial);

		// LY_AVALIACAO_GABARITO.MINIMOACERTO
		DataMap minimoacerto = new DataMap();
		minimoacerto.put("nomeColuna", "minimoacerto");
		minimoacerto.put("tipoColuna", "T_NUMERO_PEQUENO");
		minimoacerto.put("tamanhoColuna", 3);
		listaColunas.add(minimoacerto);

		// LY_AVALIACAO_GABARITO.PORCPORACERTO
		DataMap porcporacerto = new DataMap();
		porcporacerto.put("nomeColuna", "porcporacerto");
		// For this BigDecimal column the size 5 is the precision limit validarTamanhoCampos
		// applies after rounding to two decimals.
		porcporacerto.put("tipoColuna", "T_PERCENTUAL52");
		porcporacerto.put("tamanhoColuna", 5);
		listaColunas.add(porcporacerto);

		// LY_AVALIACAO_GABARITO.ETAPA
		DataMap etapa = new DataMap();
		etapa.put("nomeColuna", "ETAPA");
		etapa.put("tipoColuna", "T_CODIGO");
		etapa.put("tamanhoColuna", 20);
		listaColunas.add(etapa);

		// LY_AVALIACAO_GABARITO.CHAVE
		DataMap chave = new DataMap();
		// CHAVE is required, belongs to the ly_avaliacao_concurso reference, travels to the
		// procedures as NUMERIC and is read back with getLong.
		chave.put("nomeColuna", "CHAVE");
		chave.put("tipoColuna", "T_NUMERO");
		chave.put("tamanhoColuna", 10);
		listaColunas.add(chave);

		// LY_AVALIACAO_GABARITO.VRQUESTAO
		DataMap vrquestao = new DataMap();
		// VRQUESTAO is a BigDecimal checked by precision after rounding to two decimals, with a
		// limit of 10 digits.
		vrquestao.put("nomeColuna", "VRQUESTAO");
		vrquestao.put("tipoColuna", "T_DECIMAL_MEDIO");
		vrquestao.put("tamanhoColuna", 10);
		listaColunas.add(vrquestao);

		// LY_AVALIACAO_GABARITO.ASSUNTO
		DataMap assunto = new DataMap();
		// ASSUNTO has the largest limit, 100 characters, measured as the length of the Java
		// string.
		assunto.put("nomeColuna", "ASSUNTO");
		assunto.put("tipoColuna", "T_ALFALARGE");
		assunto.put("tamanhoColuna", 100);
		listaColunas.add(assunto);

		// Callers get a fresh list, so changes they make to it do not affect later calls.
		return listaColunas;
	}

	/**
	 * Turns a message key into user text. For each known key it asks MensagemLyceum first and uses
	 * that answer unless it equals the key itself, which the code treats as a miss and answers
	 * with the built-in Portuguese sentence. For example, a configured text for the
	 * area.nao.informado key wins, and without one the caller gets Campo area não informado. A key
	 * with no branch is returned unchanged. A null key throws NullPointerException at the first
	 * equals; every caller in this class passes a literal or a key built from literals.
	 */
	public String getErrorMessage(final String chave)
	{
		// Each branch calls MensagemLyceum.get twice with the same key, once to test for a miss
		// and once to return the text.
		if (chave.equals("lyceum.ly_avaliacao_gabarito.cadastro.campo.area.nao.informado"))
		{
			// Campo area não informado.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo area não informado.";
			}
		}
		else if (chave.equals("lyceum.ly_avaliacao_gabarito.cadastro.tamanho.campo.area.nao.permitido"))
		{
			// Tamanho do campo area não permitido.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo area não permitido.";
			}
		}
		else if (chave.equals("lyceum.ly_avaliacao_gabarito.cadastro.campo.concurso.nao.informado"))
		{
			// Campo concurso não informado.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo concurso não informado.";
			}
		}
		else if (chave.equals("lyceum.ly_avaliacao_gabarito.cadastro.tamanho.campo.concurso.nao.permitido"))
		{
			// Tamanho do campo concurso não permitido.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo concurso não permitido.";
			}
		}
		else if (chave.equals("lyceum.ly_avaliacao_gabarito.cadastro.campo.avaliacao.nao.informado"))
		{
			// Campo avaliacao não informado.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo avaliacao não informado.";
			}
		}
		else if (chave.equals("lyceum.ly_avaliacao_gabarito.cadastro.tamanho.campo.avaliacao.nao.permitido"))
		{
			// Tamanho do campo avaliacao não permitido.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo avaliacao não permitido.";
			}
		}
		else if (chave.equals("lyceum.ly_avaliacao_gabarito.cadastro.campo.lingua.nao.informado"))
		{
			// Campo lingua não informado.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo lingua não informado.";
			}
		}
		else if (chave.equals("lyceum.ly_avaliacao_gabarito.cadastro.tamanho.campo.lingua.nao.permitido"))
		{
			// Tamanho do campo lingua não permitido.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo lingua não permitido.";
			}
		}
		else if (chave.equals("lyceum.ly_avaliacao_gabarito.cadastro.campo.questao.nao.informado"))
		{
			// Campo questao não informado.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo questao não informado.";
			}
		}
		else if (chave.equals("lyceum.ly_avaliacao_gabarito.cadastro.tamanho.campo.questao.nao.permitido"))
		{
			// Tamanho do campo questao não permitido.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo questao não permitido.";
			}
		}
		else if (chave.equals("lyceum.ly_avaliacao_gabarito.cadastro.tamanho.campo.correcao.nao.permitido"))
		{
			// Tamanho do campo correcao não permitido.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo correcao não permitido.";
			}
		}
		else if (chave.equals("lyceum.ly_avaliacao_gabarito.cadastro.tamanho.campo.provavest.nao.permitido"))
		{
			// Tamanho do campo provavest não permitido.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo provavest não permitido.";
			}
		}
		else if (chave.equals("lyceum.ly_avaliacao_gabarito.cadastro.tamanho.campo.qtdeporquestao.nao.permitido"))
		{
			// Tamanho do campo qtdeporquestao não permitido.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo qtdeporquestao não permitido.";
			}
		}
		else if (chave.equals("lyceum.ly_avaliacao_gabarito.cadastro.campo.acertoparcial.nao.informado"))
		{
			// Campo acertoparcial não informado.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo acertoparcial não informado.";
			}
		}
		else if (chave.equals("lyceum.ly_avaliacao_gabarito.cadastro.tamanho.campo.acertoparcial.nao.permitido"))
		{
			// Tamanho do campo acertoparcial não permitido.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo acertoparcial não permitido.";
			}
		}
		else if (chave.equals("lyceum.ly_avaliacao_gabarito.cadastro.tamanho.campo.minimoacerto.nao.permitido"))
		{
			// Tamanho do campo minimoacerto não permitido.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo minimoacerto não permitido.";
			}
		}
		else if (chave.equals("lyceum.ly_avaliacao_gabarito.cadastro.tamanho.campo.porcporacerto.nao.permitido"))
		{
			// Tamanho do campo porcporacerto não permitido.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo porcporacerto não permitido.";
			}
		}
		else if (chave.equals("lyceum.ly_avaliacao_gabarito.cadastro.precisao.campo.porcporacerto.nao.permitido"))
		{
			// Precisão do campo porcporacerto não permitido.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Precisão do campo porcporacerto não permitido.";
			}
		}
		else if (chave.equals("lyceum.ly_avaliacao_gabarito.cadastro.tamanho.campo.etapa.nao.permitido"))
		{
			// Tamanho do campo etapa não permitido.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo etapa não permitido.";
			}
		}
		else if (chave.equals("lyceum.ly_avaliacao_gabarito.cadastro.campo.chave.nao.informado"))
		{
			// Campo chave não informado.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo chave não informado.";
			}
		}
		else if (chave.equals("lyceum.ly_avaliacao_gabarito.cadastro.tamanho.campo.chave.nao.permitido"))
		{
			// Tamanho do campo chave não permitido.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo chave não permitido.";
			}
		}
		else if (chave.equals("lyceum.ly_avaliacao_gabarito.cadastro.tamanho.campo.vrquestao.nao.permitido"))
		{
			// Tamanho do campo vrquestao não permitido.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo vrquestao não permitido.";
			}
		}
		else if (chave.equals("lyceum.ly_avaliacao_gabarito.cadastro.precisao.campo.vrquestao.nao.permitido"))
		{
			// Precisão do campo vrquestao não permitido.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Precisão do campo vrquestao não permitido.";
			}
		}
		else if (chave.equals("lyceum.ly_avaliacao_gabarito.cadastro.tamanho.campo.assunto.nao.permitido"))
		{
			// Tamanho do campo assunto não permitido.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo assunto não permitido.";
			}
		}
		else if (chave.equals("lyceum.ly_avaliacao_gabarito.cadastro.avaliacaogabarito.nao.cadastrado"))
		{
			// AvaliacaoGabarito não cadastrado.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "AvaliacaoGabarito não cadastrado.";
			}
		}
		else if (chave.equals("lyceum.ly_avaliacao_gabarito.cadastro.avaliacaogabarito.ja.cadastrado"))
		{
			// AvaliacaoGabarito já cadastrado.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "AvaliacaoGabarito já cadastrado.";
			}
		}
		else if (chave.equals("lyceum.ly_avaliacao_gabarito.cadastro.insercao.nao.permitida.nao.existe.provaconcurso.associado.a.avaliacaogabarito"))
		{
			// Inserção não permitida: não existe ProvaConcurso associado a AvaliacaoGabarito.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Inserção não permitida: não existe ProvaConcurso associado a AvaliacaoGabarito.";
			}
		}
		else if (chave.equals("lyceum.ly_avaliacao_gabarito.cadastro.alteracao.nao.permitida.nao.existe.provaconcurso.associado.a.avaliacaogabarito"))
		{
			// Alteração não permitida: não existe ProvaConcurso associado a AvaliacaoGabarito.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: não existe ProvaConcurso associado a AvaliacaoGabarito.";
			}
		}
		else if (chave.equals("lyceum.ly_avaliacao_gabarito.cadastro.insercao.nao.permitida.nao.existe.avaliacaoconcurso.associado.a.avaliacaogabarito"))
		{
			// Inserção não permitida: não existe AvaliacaoConcurso associado a AvaliacaoGabarito.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Inserção não permitida: não existe AvaliacaoConcurso associado a AvaliacaoGabarito.";
			}
		}
		else if (chave.equals("lyceum.ly_avaliacao_gabarito.cadastro.alteracao.nao.permitida.nao.existe.avaliacaoconcurso.associado.a.avaliacaogabarito"))
		{
			// Alteração não permitida: não existe AvaliacaoConcurso associado a AvaliacaoGabarito.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: não existe AvaliacaoConcurso associado a AvaliacaoGabarito.";
			}
		}

		else
		{
			// Reached for any key with no branch above, for example a foreign key message key
			// whose operation part is spelled other than insercao or alteracao; the raw key is
			// then the text the user sees.
			return chave;
		}
	}

	/**
	 * Rejects the entity when Validacoes.ehNullOuVazio reports true for any of the seven required
	 * fields, tested in the order area, concurso, avaliacao, lingua, questao, acertoparcial,
	 * chave. The first one that fails throws, so only one missing field is reported per call. The
	 * other eight columns may be absent. A null entidade throws NullPointerException at the first
	 * getter.
	 */
	protected void validarNull(Ly_avaliacao_gabarito entidade, final boolean validaIdentity)
	{
		// LY_AVALIACAO_GABARITO.AREA
		if (Validacoes.ehNullOuVazio(entidade.getArea()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_gabarito.cadastro.campo.area.nao.informado"));
		}

		// LY_AVALIACAO_GABARITO.CONCURSO
		if (Validacoes.ehNullOuVazio(entidade.getConcurso()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_gabarito.cadastro.campo.concurso.nao.informado"));
		}

		// LY_AVALIACAO_GABARITO.AVALIACAO
		if (Validacoes.ehNullOuVazio(entidade.getAvaliacao()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_gabarito.cadastro.campo.avaliacao.nao.informado"));
		}

		// LY_AVALIACAO_GABARITO.LINGUA
		if (Validacoes.ehNullOuVazio(entidade.getLingua()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_gabarito.cadastro.campo.lingua.nao.informado"));
		}

		// LY_AVALIACAO_GABARITO.QUESTAO
		if (Validacoes.ehNullOuVazio(entidade.getQuestao()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_gabarito.cadastro.campo.questao.nao.informado"));
		}

		// LY_AVALIACAO_GABARITO.ACERTOPARCIAL
		if (Validacoes.ehNullOuVazio(entidade.getAcertoparcial()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_gabarito.cadastro.campo.acertoparcial.nao.informado"));
		}

		// LY_AVALIACAO_GABARITO.CHAVE
		if (Validacoes.ehNullOuVazio(entidade.getChave()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_gabarito.cadastro.campo.chave.nao.informado"));
		}

	}

	/**
	 * Enforces the column sizes from getDefinicaoColunas and stops at the first field over its
	 * limit. Null values are skipped, so this method never rejects a missing field; that is left
	 * to validarNull. Text fields are measured in Java characters, the integer fields by the
	 * length of their decimal text, and the two BigDecimal fields by precision after rounding.
	 */
	protected void validarTamanhoCampos(final Ly_avaliacao_gabarito entidade)
	{
		// LY_AVALIACAO_GABARITO.AREA
		if ((entidade.getArea() != null) && (entidade.getArea().length() > 20))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_gabarito.cadastro.tamanho.campo.area.nao.permitido"));
		}

		// LY_AVALIACAO_GABARITO.CONCURSO
		if ((entidade.getConcurso() != null) && (entidade.getConcurso().length() > 20))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_gabarito.cadastro.tamanho.campo.concurso.nao.permitido"));
		}

		// LY_AVALIACAO_GABARITO.AVALIACAO
		if ((entidade.getAvaliacao() != null) && (entidade.getAvaliacao().length() > 20))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_gabarito.cadastro.tamanho.campo.avaliacao.nao.permitido"));
		}

		// LY_AVALIACAO_GABARITO.LINGUA
		if ((entidade.getLingua() != null) && (entidade.getLingua().length() > 20))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_gabarito.cadastro.tamanho.campo.lingua.nao.permitido"));
		}

		// LY_AVALIACAO_GABARITO.QUESTAO
		if ((entidade.getQuestao() != null) && (entidade.getQuestao().toString().length() > 3))
		{
			// Reached when the decimal text of questao is longer than three characters: 999
			// passes, 1000 has four characters and fails, and a minus sign counts, so -100 fails
			// as well.
			throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_gabarito.cadastro.tamanho.campo.questao.nao.permitido"));
		}

		// LY_AVALIACAO_GABARITO.CORRECAO
		if ((entidade.getCorrecao() != null) && (entidade.getCorrecao().length() > 20))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_gabarito.cadastro.tamanho.campo.correcao.nao.permitido"));
		}

		// LY_AVALIACAO_GABARITO.PROVAVEST
		if ((entidade.getProvavest() != null) && (entidade.getProvavest().length() > 20))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_gabarito.cadastro.tamanho.campo.provavest.nao.permitido"));
		}

		// LY_AVALIACAO_GABARITO.QTDEPORQUESTAO
		if ((entidade.getQtdeporquestao() != null) && (entidade.getQtdeporquestao().toString().length() > 3))
		{
			// qtdeporquestao follows the same three-character rule as questao, and minimoacerto
			// below uses it too; 250 passes and 1000 fails.
			throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_gabarito.cadastro.tamanho.campo.qtdeporquestao.nao.permitido"));
		}

		// LY_AVALIACAO_GABARITO.ACERTOPARCIAL
		if ((entidade.getAcertoparcial() != null) && (entidade.getAcertoparcial().length() > 1))
		{
			// At most one character is allowed, so any two-character value fails; an empty string
			// passes this check and is left to validarNull.
			throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_gabarito.cadastro.tamanho.campo.acertoparcial.nao.permitido"));
		}

		// LY_AVALIACAO_GABARITO.MINIMOACERTO
		if ((entidade.getMinimoacerto() != null) && (entidade.getMinimoacerto().toString().length() > 3))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_gabarito.cadastro.tamanho.campo.minimoacerto.nao.permitido"));
		}

		// LY_AVALIACAO_GABARITO.PORCPORACERTO
		BigDecimal number = entidade.getPorcporacerto();
		if (!Validacoes.ehNullOuVazio(number))
		{
			// Rounds to two decimals with HALF_UP and drops trailing zeros before counting digits,
			// so extra decimals do not count on their own: 123.456 becomes 123.46 with precision 5
			// and passes, while 1234.567 becomes 1234.57 with precision 6 and fails. Only the
			// local copy is rounded; the entity keeps its original value.
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();

			if ((number != null) && (number.precision() > 5))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_gabarito.cadastro.tamanho.campo.porcporacerto.nao.permitido"));
			}

		}

		// LY_AVALIACAO_GABARITO.ETAPA
		if ((entidade.getEtapa() != null) && (entidade.getEtapa().length() > 20))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_gabarito.cadastro.tamanho.campo.etapa.nao.permitido"));
		}

		// LY_AVALIACAO_GABARITO.CHAVE
		if ((entidade.getChave() != null) && (entidade.getChave().toString().length() > 10))
		{
			// The decimal text of chave may be up to ten characters: 9999999999 passes and
			// 10000000000, with eleven characters, fails.
			throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_gabarito.cadastro.tamanho.campo.chave.nao.permitido"));
		}

		// LY_AVALIACAO_GABARITO.VRQUESTAO
		number = entidade.getVrquestao();
		if (!Validacoes.ehNullOuVazio(number))
		{
			// Same rounding as porcporacerto but with a limit of 10 digits: 12345678.905 rounds to
			// 12345678.91, precision 10, and passes; 1234567890.1 becomes 1234567890.10, strips to
			// 1234567890.1, precision 11, and fails.
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();

			if ((number != null) && (number.precision() > 10))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_gabarito.cadastro.tamanho.campo.vrquestao.nao.permitido"));
			}

		}

		// LY_AVALIACAO_GABARITO.ASSUNTO
		if ((entidade.getAssunto() != null) && (entidade.getAssunto().length() > 100))
		{
			// assunto may hold up to 100 characters; a 101-character text fails here.
			throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_gabarito.cadastro.tamanho.campo.assunto.nao.permitido"));
		}

	}

	/**
	 * Chooses which entity to check by operation. Insert checks only the new entity, removal only
	 * the old one, and update checks the new one first and then the old one, so a fault in the new
	 * values is reported before any in the stored values. For each entity the null checks run
	 * before the size checks, so a missing field is reported ahead of an oversize one. Any other
	 * operation value passes with no checks.
	 */
	@Override
	protected void validarCampos(final Ly_avaliacao_gabarito entidadeVelha, final Ly_avaliacao_gabarito entidadeNova, final OperacaoDAO operacao)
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
	 * Looks the primary key up with getRepositorio().existePK. Removal needs the old key to exist
	 * and also fails when that key is null. Update fails only when a non-null new key is not
	 * found, so a null new key skips the lookup. Insert fails when a non-null new key is already
	 * present. Each case costs at most one existePK query.
	 */
	@Override
	protected void validarPrimaryKey(final Ly_avaliacao_gabarito entidadeVelha, final Ly_avaliacao_gabarito entidadeNova, final OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			// The null test comes first, so existePK is never called with a null key and a null
			// old key alone is enough to fail the removal.
			if ((entidadeVelha.getPK() == null) || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_avaliacao_gabarito.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_gabarito.cadastro.avaliacaogabarito.nao.cadastrado"));

			}

		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			if ((entidadeNova.getPK() != null) && !getRepositorio().existePK(entidadeNova.getPK(), Ly_avaliacao_gabarito.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_gabarito.cadastro.avaliacaogabarito.nao.cadastrado"));

			}

		}
		else if ((operacao == OperacaoDAO.INSERCAO) && (entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(),
																													Ly_avaliacao_gabarito.class)))
		{
			// Only a non-null key that already exists blocks the insert; a null key is accepted
			// here without a lookup.
			throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_gabarito.cadastro.avaliacaogabarito.ja.cadastrado"));

		}

	}

	/**
	 * Checks that the four-part reference etapa, provavest, concurso and area in the new entity
	 * matches a row of LY_PROVA_CONCURSO. It runs only for insert and update and skips when any of
	 * the four parts is null. On update it also skips when all four equal the old entity's values,
	 * so an unchanged reference is not queried again. Removal never reaches the query.
	 */
	protected void validarForeignKeyFkLyAvalgabLyProvconc(final Ly_avaliacao_gabarito entidadeVelha, final Ly_avaliacao_gabarito entidadeNova,
															final OperacaoDAO operacao)
	{

		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
		{
			/* Somente executa a validacao se a chave estrangeira nova esta preenchida */
			if ((entidadeNova.getEtapa() == null) || (entidadeNova.getProvavest() == null) || (entidadeNova.getConcurso() == null) ||
				(entidadeNova.getArea() == null))
			{
				// A partial reference is accepted without a query: with etapa set but provavest
				// null, for instance, no row is looked up and no error is raised.
				return;

			}

			/* Na alteração somente validar a chave se a chave estrangeira nova for diferente da antiga */
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getEtapa().equals(entidadeVelha.getEtapa()) &&
				entidadeNova.getProvavest().equals(entidadeVelha.getProvavest()) &&
				entidadeNova.getConcurso().equals(entidadeVelha.getConcurso()) &&
				entidadeNova.getArea().equals(entidadeVelha.getArea())))
			{
				// equals is called on the new values, which are non-null at this point; an old
				// value that is null makes its equals false, so the query runs.
				return;
			}

			// The query uses named placeholders bound from the params map rather than values
			// joined into the text, and SELECT DISTINCT 1 only needs one matching row; the boolean
			// from existeRegistroSql decides the outcome.
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_PROVA_CONCURSO WHERE ");

			query.append(" LY_PROVA_CONCURSO.ETAPA = :etapa ");
			query.append(" AND ");
			query.append(" LY_PROVA_CONCURSO.PROVAVEST = :provavest ");
			query.append(" AND ");
			query.append(" LY_PROVA_CONCURSO.CONCURSO = :concurso ");
			query.append(" AND ");
			query.append(" LY_PROVA_CONCURSO.AREA = :area ");

			// The map keys must spell the placeholder names exactly, without the colon: etapa,
			// provavest, concurso and area.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("etapa", entidadeNova.getEtapa());
			params.put("provavest", entidadeNova.getProvavest());
			params.put("concurso", entidadeNova.getConcurso());
			params.put("area", entidadeNova.getArea());

			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				// Builds the key from the lowercased operation name, so INSERCAO gives the
				// insercao key and ALTERACAO the alteracao key, provided toString returns those
				// names; getErrorMessage has a branch for each of the two.
				throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_gabarito.cadastro." +
					operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.provaconcurso.associado.a.avaliacaogabarito"));

			}

		}

	}

	/**
	 * Same pattern for the three-part reference concurso, chave and avaliacao into
	 * ly_avaliacao_concurso. Because concurso is part of both references, changing only concurso
	 * on update makes both foreign key checks query the database.
	 */
	protected void validarForeignKeyFkLyAvaliaGabaritoConcurso(final Ly_avaliacao_gabarito entidadeVelha, final Ly_avaliacao_gabarito entidadeNova,
																final OperacaoDAO operacao)
	{

		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
		{
			/* Somente executa a validacao se a chave estrangeira nova esta preenchida */
			if ((entidadeNova.getConcurso() == null) || (entidadeNova.getChave() == null) || (entidadeNova.getAvaliacao() == null))
			{
				// A null part only skips the query here, even for chave, which validarNull treats
				// as required.
				return;

			}

			/* Na alteração somente validar a chave se a chave estrangeira nova for diferente da antiga */
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getConcurso().equals(entidadeVelha.getConcurso()) &&
				entidadeNova.getChave().equals(entidadeVelha.getChave()) && entidadeNova.getAvaliacao().equals(entidadeVelha.getAvaliacao())))
			{
				// chave is compared with equals, so two equal numbers match even when they are
				// different objects.
				return;
			}

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM ly_avaliacao_concurso WHERE ");

			query.append(" ly_avaliacao_concurso.concurso = :concurso ");
			query.append(" AND ");
			query.append(" ly_avaliacao_concurso.CHAVE = :chave ");
			query.append(" AND ");
			query.append(" ly_avaliacao_concurso.avaliacao = :avaliacao ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("concurso", entidadeNova.getConcurso());
			params.put("chave", entidadeNova.getChave());
			params.put("avaliacao", entidadeNova.getAvaliacao());

			// As in the check above, a single matching row is enough; the query reads no column
			// values.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				// Key built the same way as in the LY_PROVA_CONCURSO check, ending in the
				// avaliacaoconcurso wording instead.
				throw new LyceumException(getErrorMessage("lyceum.ly_avaliacao_gabarito.cadastro." +
					operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.avaliacaoconcurso.associado.a.avaliacaogabarito"));

			}

		}

	}

	/**
	 * Runs the LY_PROVA_CONCURSO check before the ly_avaliacao_concurso check; the first missing
	 * reference throws, so the second is not evaluated when the first fails.
	 */
	@Override
	protected void validarForeignKey(final Ly_avaliacao_gabarito entidadeVelha, final Ly_avaliacao_gabarito entidadeNova, final OperacaoDAO operacao)
	{
		validarForeignKeyFkLyAvalgabLyProvconc(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAvaliaGabaritoConcurso(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls the pre-insert procedure a_APrI_ly_avaliacao_gabarito when existeEP reports it and
	 * returns the error text from parameter 1; null means no such procedure was found. Parameters
	 * 2 to 16 carry the fifteen fields in column order and are all registered as OUT as well, so
	 * the procedure can change them and the new values are written into the same entidade object
	 * the caller passed.
	 */
	@Override
	protected String executePrI(final Ly_avaliacao_gabarito entidade)
	{
		if (!existeEP("a_APrI_ly_avaliacao_gabarito"))
		{
			return null;

		}

		// The connection comes from the repository and is not closed here; try-with-resources
		// closes only the CallableStatement.
		Connection conn = getRepositorio().getConnection();
		// Overwritten by parameter 1 after a successful call, so callers get whatever the
		// procedure left there, which may be null, or else an exception.
		String erro = "";

		// The sixteen placeholders must match the procedure's parameter list in count and order:
		// the error slot followed by the fifteen columns.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_ly_avaliacao_gabarito(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{

			// Parameter 1 starts as SQL NULL and is read back after execution as the error text.
			stmt.setString(1, null); // ERRO

			// LY_AVALIACAO_GABARITO.AREA
			stmt.setString(2, entidade.getArea()); // NEW

			// LY_AVALIACAO_GABARITO.CONCURSO
			stmt.setString(3, entidade.getConcurso()); // NEW

			// LY_AVALIACAO_GABARITO.AVALIACAO
			stmt.setString(4, entidade.getAvaliacao()); // NEW

			// LY_AVALIACAO_GABARITO.LINGUA
			stmt.setString(5, entidade.getLingua()); // NEW

			// LY_AVALIACAO_GABARITO.QUESTAO
			stmt.setBigDecimal(6, entidade.getQuestao() != null ? new BigDecimal(entidade.getQuestao()) : null); // NEW

			// LY_AVALIACAO_GABARITO.CORRECAO
			stmt.setString(7, entidade.getCorrecao()); // NEW

			// LY_AVALIACAO_GABARITO.PROVAVEST
			stmt.setString(8, entidade.getProvavest()); // NEW

			// LY_AVALIACAO_GABARITO.QTDEPORQUESTAO
			stmt.setBigDecimal(9, (entidade.getQtdeporquestao() != null) ? new BigDecimal(entidade.getQtdeporquestao()) : null); // NEW

			// LY_AVALIACAO_GABARITO.ACERTOPARCIAL
			stmt.setString(10, entidade.getAcertoparcial()); // NEW

			// LY_AVALIACAO_GABARITO.MINIMOACERTO
			stmt.setBigDecimal(11, (entidade.getMinimoacerto() != null) ? new BigDecimal(entidade.getMinimoacerto()) : null); // NEW

			// LY_AVALIACAO_GABARITO.PORCPORACERTO
			stmt.setBigDecimal(12, entidade.getPorcporacerto()); // NEW

			// LY_AVALIACAO_GABARITO.ETAPA
			stmt.setString(13, entidade.getEtapa()); // NEW

			// LY_AVALIACAO_GABARITO.CHAVE
			stmt.setBigDecimal(14, (entidade.getChave() != null) ? new BigDecimal(entidade.getChave()) : null); // NEW

			// LY_AVALIACAO_GABARITO.VRQUESTAO
			stmt.setBigDecimal(15, entidade.getVrquestao()); // NEW

			// LY_AVALIACAO_GABARITO.ASSUNTO
			stmt.setString(16, entidade.getAssunto()); // NEW

			// Each input set above is also registered as OUT with a matching SQL type. The short
			// and long fields go in as exact BigDecimal values, so questao 12 is sent as
			// BigDecimal 12 and comes back as NUMERIC; porcporacerto and vrquestao travel as
			// DECIMAL and acertoparcial as CHAR.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // LY_AVALIACAO_GABARITO (ERRO)
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR); // LY_AVALIACAO_GABARITO.AREA
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR); // LY_AVALIACAO_GABARITO.CONCURSO
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR); // LY_AVALIACAO_GABARITO.AVALIACAO
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR); // LY_AVALIACAO_GABARITO.LINGUA
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC); // LY_AVALIACAO_GABARITO.QUESTAO
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR); // LY_AVALIACAO_GABARITO.CORRECAO
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR); // LY_AVALIACAO_GABARITO.PROVAVEST
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC); // LY_AVALIACAO_GABARITO.QTDEPORQUESTAO
			stmt.registerOutParameter(10, java.sql.Types.CHAR); // LY_AVALIACAO_GABARITO.ACERTOPARCIAL
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC); // LY_AVALIACAO_GABARITO.MINIMOACERTO
			stmt.registerOutParameter(12, java.sql.Types.DECIMAL); // LY_AVALIACAO_GABARITO.PORCPORACERTO
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR); // LY_AVALIACAO_GABARITO.ETAPA
			stmt.registerOutParameter(14, java.sql.Types.NUMERIC); // LY_AVALIACAO_GABARITO.CHAVE
			stmt.registerOutParameter(15, java.sql.Types.DECIMAL); // LY_AVALIACAO_GABARITO.VRQUESTAO
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR); // LY_AVALIACAO_GABARITO.ASSUNTO

			// A database error here surfaces as SQLException and goes to the catch below, so no
			// OUT value is copied in that case.
			stmt.execute();

			// Then every OUT value is copied back into entidade. getShort and getLong return 0 for
			// SQL NULL, so a null questao or chave comes back as 0, while qtdeporquestao and
			// minimoacerto test getObject first and keep null; the string and BigDecimal getters
			// keep null as null.
			erro = stmt.getString(1);

			// LY_AVALIACAO_GABARITO.AREA
			entidade.setArea(stmt.getString(2));

			// LY_AVALIACAO_GABARITO.CONCURSO
			entidade.setConcurso(stmt.getString(3));

			// LY_AVALIACAO_GABARITO.AVALIACAO
			entidade.setAvaliacao(stmt.getString(4));

			// LY_AVALIACAO_GABARITO.LINGUA
			entidade.setLingua(stmt.getString(5));

			// LY_AVALIACAO_GABARITO.QUESTAO
			entidade.setQuestao(stmt.getShort(6));

			// LY_AVALIACAO_GABARITO.CORRECAO
			entidade.setCorrecao(stmt.getString(7));

			// LY_AVALIACAO_GABARITO.PROVAVEST
			entidade.setProvavest(stmt.getString(8));

			// LY_AVALIACAO_GABARITO.QTDEPORQUESTAO
			entidade.setQtdeporquestao(stmt.getObject(9) == null ? null : stmt.getShort(9));

			// LY_AVALIACAO_GABARITO.ACERTOPARCIAL
			entidade.setAcertoparcial(stmt.getString(10));

			// LY_AVALIACAO_GABARITO.MINIMOACERTO
			entidade.setMinimoacerto(stmt.getObject(11) == null ? null : stmt.getShort(11));

			// LY_AVALIACAO_GABARITO.PORCPORACERTO
			entidade.setPorcporacerto(stmt.getBigDecimal(12));

			// LY_AVALIACAO_GABARITO.ETAPA
			entidade.setEtapa(stmt.getString(13));

			// LY_AVALIACAO_GABARITO.CHAVE
			entidade.setChave(stmt.getLong(14));

			// LY_AVALIACAO_GABARITO.VRQUESTAO
			entidade.setVrquestao(stmt.getBigDecimal(15));

			// LY_AVALIACAO_GABARITO.ASSUNTO
			entidade.setAssunto(stmt.getString(16));

		} catch (SQLException e)
		{
			// Trata a mensagem de erro para as procedures.
			if (e.getErrorCode() > 50000)
			{
				// Both branches rethrow only e.getMessage() as TechneApplicationException; the
				// error code and the SQLException itself are not passed on.
				throw new TechneApplicationException(e.getMessage());
			}

			// Codes of 50000 or below take this path, with the same result as the branch above.
			throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}

	/**
	 * Post-insert counterpart of executePrI with the same sixteen inputs, but only parameter 1 is
	 * registered as OUT, so the procedure can report an error text and entidade is left unchanged.
	 */
	@Override
	protected String executePoI(final Ly_avaliacao_gabarito entidade)
	{
		if (!existeEP("a_APoI_ly_avaliacao_gabarito"))
		{
			return null;

		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Same placeholder count and order as the pre-insert call; the inputs below must follow
		// the same column order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_ly_avaliacao_gabarito(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{

			stmt.setString(1, null); // ERRO

			// LY_AVALIACAO_GABARITO.AREA
			stmt.setString(2, entidade.getArea()); // NEW

			// LY_AVALIACAO_GABARITO.CONCURSO
			stmt.setString(3, entidade.getConcurso()); // NEW

			// LY_AVALIACAO_GABARITO.AVALIACAO
			stmt.setString(4, entidade.getAvaliacao()); // NEW

			// LY_AVALIACAO_GABARITO.LINGUA
			stmt.setString(5, entidade.getLingua()); // NEW

			// LY_AVALIACAO_GABARITO.QUESTAO
			stmt.setBigDecimal(6, entidade.getQuestao() != null ? new BigDecimal(entidade.getQuestao()) : null); // NEW

			// LY_AVALIACAO_GABARITO.CORRECAO
			stmt.setString(7, entidade.getCorrecao()); // NEW

			// LY_AVALIACAO_GABARITO.PROVAVEST
			stmt.setString(8, entidade.getProvavest()); // NEW

			// LY_AVALIACAO_GABARITO.QTDEPORQUESTAO
			stmt.setBigDecimal(9, (entidade.getQtdeporquestao() != null) ? new BigDecimal(entidade.getQtdeporquestao()) : null); // NEW

			// LY_AVALIACAO_GABARITO.ACERTOPARCIAL
			stmt.setString(10, entidade.getAcertoparcial()); // NEW

			// LY_AVALIACAO_GABARITO.MINIMOACERTO
			stmt.setBigDecimal(11, (entidade.getMinimoacerto() != null) ? new BigDecimal(entidade.getMinimoacerto()) : null); // NEW

			// LY_AVALIACAO_GABARITO.PORCPORACERTO
			stmt.setBigDecimal(12, entidade.getPorcporacerto()); // NEW

			// LY_AVALIACAO_GABARITO.ETAPA
			stmt.setString(13, entidade.getEtapa()); // NEW

			// LY_AVALIACAO_GABARITO.CHAVE
			stmt.setBigDecimal(14, (entidade.getChave() != null) ? new BigDecimal(entidade.getChave()) : null); // NEW

			// LY_AVALIACAO_GABARITO.VRQUESTAO
			stmt.setBigDecimal(15, entidade.getVrquestao()); // NEW

			// LY_AVALIACAO_GABARITO.ASSUNTO
			stmt.setString(16, entidade.getAssunto()); // NEW

			// Parameters 2 to 16 are inputs only here; nothing but parameter 1 is read back.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // LY_AVALIACAO_GABARITO (ERRO)

			stmt.execute();

			erro = stmt.getString(1);

		} catch (SQLException e)
		{
			// Trata a mensagem de erro para as procedures.
			if (e.getErrorCode() > 50000)
			{
				// Error handling matches executePrI: only the message text reaches the caller.
				throw new TechneApplicationException(e.getMessage());
			}

			throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}

	/**
	 * Pre-update hook with thirty-one parameters: the error text, the fifteen old values in 2 to
	 * 16 and the fifteen new values in 17 to 31. Only the error slot and the new values are
	 * registered as OUT, so the procedure may adjust entidadeNova while the old values are input
	 * only. The Java signature takes the new entity first, but the procedure receives the old
	 * values first.
	 */
	@Override
	protected String executePrU(final Ly_avaliacao_gabarito entidadeNova, final Ly_avaliacao_gabarito entidadeVelha)
	{
		if (!existeEP("a_APrU_ly_avaliacao_gabarito"))
		{
			return null;

		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Thirty-one placeholders: one error slot plus two groups of fifteen, old then new; a
		// column added to the table has to be added to both groups and to this count.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_ly_avaliacao_gabarito(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{

			stmt.setString(1, null); // ERRO

			// LY_AVALIACAO_GABARITO.AREA
			stmt.setString(2, entidadeVelha.getArea()); // OLD

			// LY_AVALIACAO_GABARITO.CONCURSO
			stmt.setString(3, entidadeVelha.getConcurso()); // OLD

			// LY_AVALIACAO_GABARITO.AVALIACAO
			stmt.setString(4, entidadeVelha.getAvaliacao()); // OLD

			// LY_AVALIACAO_GABARITO.LINGUA
			stmt.setString(5, entidadeVelha.getLingua()); // OLD

			// LY_AVALIACAO_GABARITO.QUESTAO
			stmt.setBigDecimal(6, entidadeVelha.getQuestao() != null ? new BigDecimal(entidadeVelha.getQuestao()) : null); // OLD

			// LY_AVALIACAO_GABARITO.CORRECAO
			stmt.setString(7, entidadeVelha.getCorrecao()); // OLD

			// LY_AVALIACAO_GABARITO.PROVAVEST
			stmt.setString(8, entidadeVelha.getProvavest()); // OLD

			// LY_AVALIACAO_GABARITO.QTDEPORQUESTAO
			stmt.setBigDecimal(9, (entidadeVelha.getQtdeporquestao() != null) ? new BigDecimal(entidadeVelha.getQtdeporquestao()) : null); // OLD

			// LY_AVALIACAO_GABARITO.ACERTOPARCIAL
			stmt.setString(10, entidadeVelha.getAcertoparcial()); // OLD

			// LY_AVALIACAO_GABARITO.MINIMOACERTO
			stmt.setBigDecimal(11, (entidadeVelha.getMinimoacerto() != null) ? new BigDecimal(entidadeVelha.getMinimoacerto()) : null); // OLD

			// LY_AVALIACAO_GABARITO.PORCPORACERTO
			stmt.setBigDecimal(12, entidadeVelha.getPorcporacerto()); // OLD

			// LY_AVALIACAO_GABARITO.ETAPA
			stmt.setString(13, entidadeVelha.getEtapa()); // OLD

			// LY_AVALIACAO_GABARITO.CHAVE
			stmt.setBigDecimal(14, (entidadeVelha.getChave() != null) ? new BigDecimal(entidadeVelha.getChave()) : null); // OLD

			// LY_AVALIACAO_GABARITO.VRQUESTAO
			stmt.setBigDecimal(15, entidadeVelha.getVrquestao()); // OLD

			// LY_AVALIACAO_GABARITO.ASSUNTO
			stmt.setString(16, entidadeVelha.getAssunto()); // OLD

			// LY_AVALIACAO_GABARITO.AREA
			stmt.setString(17, entidadeNova.getArea()); // NEW

			// LY_AVALIACAO_GABARITO.CONCURSO
			stmt.setString(18, entidadeNova.getConcurso()); // NEW

			// LY_AVALIACAO_GABARITO.AVALIACAO
			stmt.setString(19, entidadeNova.getAvaliacao()); // NEW

			// LY_AVALIACAO_GABARITO.LINGUA
			stmt.setString(20, entidadeNova.getLingua()); // NEW

			// LY_AVALIACAO_GABARITO.QUESTAO
			stmt.setBigDecimal(21, entidadeNova.getQuestao() != null ? new BigDecimal(entidadeNova.getQuestao()) : null); // NEW

			// LY_AVALIACAO_GABARITO.CORRECAO
			stmt.setString(22, entidadeNova.getCorrecao()); // NEW

			// LY_AVALIACAO_GABARITO.PROVAVEST
			stmt.setString(23, entidadeNova.getProvavest()); // NEW

			// LY_AVALIACAO_GABARITO.QTDEPORQUESTAO
			stmt.setBigDecimal(24, (entidadeNova.getQtdeporquestao() != null) ? new BigDecimal(entidadeNova.getQtdeporquestao()) : null); // NEW

			// LY_AVALIACAO_GABARITO.ACERTOPARCIAL
			stmt.setString(25, entidadeNova.getAcertoparcial()); // NEW

			// LY_AVALIACAO_GABARITO.MINIMOACERTO
			stmt.setBigDecimal(26, (entidadeNova.getMinimoacerto() != null) ? new BigDecimal(entidadeNova.getMinimoacerto()) : null); // NEW

			// LY_AVALIACAO_GABARITO.PORCPORACERTO
			stmt.setBigDecimal(27, entidadeNova.getPorcporacerto()); // NEW

			// LY_AVALIACAO_GABARITO.ETAPA
			stmt.setString(28, entidadeNova.getEtapa()); // NEW

			// LY_AVALIACAO_GABARITO.CHAVE
			stmt.setBigDecimal(29, (entidadeNova.getChave() != null) ? new BigDecimal(entidadeNova.getChave()) : null); // NEW

			// LY_AVALIACAO_GABARITO.VRQUESTAO
			stmt.setBigDecimal(30, entidadeNova.getVrquestao()); // NEW

			// LY_AVALIACAO_GABARITO.ASSUNTO
			stmt.setString(31, entidadeNova.getAssunto()); // NEW

			// OUT is registered only for 1 and 17 to 31: parameter 17 returns the area to keep for
			// the new row, while parameter 2, the old area, is never read back.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // LY_AVALIACAO_GABARITO (ERRO)
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR); // LY_AVALIACAO_GABARITO.AREA
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR); // LY_AVALIACAO_GABARITO.CONCURSO
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR); // LY_AVALIACAO_GABARITO.AVALIACAO
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR); // LY_AVALIACAO_GABARITO.LINGUA
			stmt.registerOutParameter(21, java.sql.Types.NUMERIC); // LY_AVALIACAO_GABARITO.QUESTAO
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR); // LY_AVALIACAO_GABARITO.CORRECAO
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR); // LY_AVALIACAO_GABARITO.PROVAVEST
			stmt.registerOutParameter(24, java.sql.Types.NUMERIC); // LY_AVALIACAO_GABARITO.QTDEPORQUESTAO
			stmt.registerOutParameter(25, java.sql.Types.CHAR); // LY_AVALIACAO_GABARITO.ACERTOPARCIAL
			stmt.registerOutParameter(26, java.sql.Types.NUMERIC); // LY_AVALIACAO_GABARITO.MINIMOACERTO
			stmt.registerOutParameter(27, java.sql.Types.DECIMAL); // LY_AVALIACAO_GABARITO.PORCPORACERTO
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR); // LY_AVALIACAO_GABARITO.ETAPA
			stmt.registerOutParameter(29, java.sql.Types.NUMERIC); // LY_AVALIACAO_GABARITO.CHAVE
			stmt.registerOutParameter(30, java.sql.Types.DECIMAL); // LY_AVALIACAO_GABARITO.VRQUESTAO
			stmt.registerOutParameter(31, java.sql.Types.VARCHAR); // LY_AVALIACAO_GABARITO.ASSUNTO

			stmt.execute();

			// Only positions 17 to 31 are copied into entidadeNova, with the same null handling as
			// the pre-insert call, so a null questao or chave in position 21 or 29 becomes 0.
			erro = stmt.getString(1);

			// LY_AVALIACAO_GABARITO.AREA
			entidadeNova.setArea(stmt.getString(17));

			// LY_AVALIACAO_GABARITO.CONCURSO
			entidadeNova.setConcurso(stmt.getString(18));

			// LY_AVALIACAO_GABARITO.AVALIACAO
			entidadeNova.setAvaliacao(stmt.getString(19));

			// LY_AVALIACAO_GABARITO.LINGUA
			entidadeNova.setLingua(stmt.getString(20));

			// LY_AVALIACAO_GABARITO.QUESTAO
			entidadeNova.setQuestao(stmt.getShort(21));

			// LY_AVALIACAO_GABARITO.CORRECAO
			entidadeNova.setCorrecao(stmt.getString(22));

			// LY_AVALIACAO_GABARITO.PROVAVEST
			entidadeNova.setProvavest(stmt.getString(23));

			// LY_AVALIACAO_GABARITO.QTDEPORQUESTAO
			entidadeNova.setQtdeporquestao(stmt.getObject(24) == null ? null : stmt.getShort(24));

			// LY_AVALIACAO_GABARITO.ACERTOPARCIAL
			entidadeNova.setAcertoparcial(stmt.getString(25));

			// LY_AVALIACAO_GABARITO.MINIMOACERTO
			entidadeNova.setMinimoacerto(stmt.getObject(26) == null ? null : stmt.getShort(26));

			// LY_AVALIACAO_GABARITO.PORCPORACERTO
			entidadeNova.setPorcporacerto(stmt.getBigDecimal(27));

			// LY_AVALIACAO_GABARITO.ETAPA
			entidadeNova.setEtapa(stmt.getString(28));

			// LY_AVALIACAO_GABARITO.CHAVE
			entidadeNova.setChave(stmt.getLong(29));

			// LY_AVALIACAO_GABARITO.VRQUESTAO
			entidadeNova.setVrquestao(stmt.getBigDecimal(30));

			// LY_AVALIACAO_GABARITO.ASSUNTO
			entidadeNova.setAssunto(stmt.getString(31));

		} catch (SQLException e)
		{
			// Trata a mensagem de erro para as procedures.
			if (e.getErrorCode() > 50000)
			{
				// Same handling as the other hooks: the message text is kept and the error code is
				// dropped.
				throw new TechneApplicationException(e.getMessage());
			}

			throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}

	/**
	 * Post-update hook with the same thirty-one inputs as executePrU, old values first and new
	 * values second, but only the error text is read back, so neither entity is changed.
	 */
	@Override
	protected String executePoU(final Ly_avaliacao_gabarito entidadeNova, final Ly_avaliacao_gabarito entidadeVelha)
	{
		if (!existeEP("a_APoU_ly_avaliacao_gabarito"))
		{
			return null;

		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_ly_avaliacao_gabarito(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{

			stmt.setString(1, null); // ERRO

			// LY_AVALIACAO_GABARITO.AREA
			stmt.setString(2, entidadeVelha.getArea()); // OLD

			// LY_AVALIACAO_GABARITO.CONCURSO
			stmt.setString(3, entidadeVelha.getConcurso()); // OLD

			// LY_AVALIACAO_GABARITO.AVALIACAO
			stmt.setString(4, entidadeVelha.getAvaliacao()); // OLD

			// LY_AVALIACAO_GABARITO.LINGUA
			stmt.setString(5, entidadeVelha.getLingua()); // OLD

			// LY_AVALIACAO_GABARITO.QUESTAO
			stmt.setBigDecimal(6, entidadeVelha.getQuestao() != null ? new BigDecimal(entidadeVelha.getQuestao()) : null); // OLD

			// LY_AVALIACAO_GABARITO.CORRECAO
			stmt.setString(7, entidadeVelha.getCorrecao()); // OLD

			// LY_AVALIACAO_GABARITO.PROVAVEST
			stmt.setString(8, entidadeVelha.getProvavest()); // OLD

			// LY_AVALIACAO_GABARITO.QTDEPORQUESTAO
			stmt.setBigDecimal(9, (entidadeVelha.getQtdeporquestao() != null) ? new BigDecimal(entidadeVelha.getQtdeporquestao()) : null); // OLD

			// LY_AVALIACAO_GABARITO.ACERTOPARCIAL
			stmt.setString(10, entidadeVelha.getAcertoparcial()); // OLD

			// LY_AVALIACAO_GABARITO.MINIMOACERTO
			stmt.setBigDecimal(11, (entidadeVelha.getMinimoacerto() != null) ? new BigDecimal(entidadeVelha.getMinimoacerto()) : null); // OLD

			// LY_AVALIACAO_GABARITO.PORCPORACERTO
			stmt.setBigDecimal(12, entidadeVelha.getPorcporacerto()); // OLD

			// LY_AVALIACAO_GABARITO.ETAPA
			stmt.setString(13, entidadeVelha.getEtapa()); // OLD

			// LY_AVALIACAO_GABARITO.CHAVE
			stmt.setBigDecimal(14, (entidadeVelha.getChave() != null) ? new BigDecimal(entidadeVelha.getChave()) : null); // OLD

			// LY_AVALIACAO_GABARITO.VRQUESTAO
			stmt.setBigDecimal(15, entidadeVelha.getVrquestao()); // OLD

			// LY_AVALIACAO_GABARITO.ASSUNTO
			stmt.setString(16, entidadeVelha.getAssunto()); // OLD

			// LY_AVALIACAO_GABARITO.AREA
			stmt.setString(17, entidadeNova.getArea()); // NEW

			// LY_AVALIACAO_GABARITO.CONCURSO
			stmt.setString(18, entidadeNova.getConcurso()); // NEW

			// LY_AVALIACAO_GABARITO.AVALIACAO
			stmt.setString(19, entidadeNova.getAvaliacao()); // NEW

			// LY_AVALIACAO_GABARITO.LINGUA
			stmt.setString(20, entidadeNova.getLingua()); // NEW

			// LY_AVALIACAO_GABARITO.QUESTAO
			stmt.setBigDecimal(21, entidadeNova.getQuestao() != null ? new BigDecimal(entidadeNova.getQuestao()) : null); // NEW

			// LY_AVALIACAO_GABARITO.CORRECAO
			stmt.setString(22, entidadeNova.getCorrecao()); // NEW

			// LY_AVALIACAO_GABARITO.PROVAVEST
			stmt.setString(23, entidadeNova.getProvavest()); // NEW

			// LY_AVALIACAO_GABARITO.QTDEPORQUESTAO
			stmt.setBigDecimal(24, (entidadeNova.getQtdeporquestao() != null) ? new BigDecimal(entidadeNova.getQtdeporquestao()) : null); // NEW

			// LY_AVALIACAO_GABARITO.ACERTOPARCIAL
			stmt.setString(25, entidadeNova.getAcertoparcial()); // NEW

			// LY_AVALIACAO_GABARITO.MINIMOACERTO
			stmt.setBigDecimal(26, (entidadeNova.getMinimoacerto() != null) ? new BigDecimal(entidadeNova.getMinimoacerto()) : null); // NEW

			// LY_AVALIACAO_GABARITO.PORCPORACERTO
			stmt.setBigDecimal(27, entidadeNova.getPorcporacerto()); // NEW

			// LY_AVALIACAO_GABARITO.ETAPA
			stmt.setString(28, entidadeNova.getEtapa()); // NEW

			// LY_AVALIACAO_GABARITO.CHAVE
			stmt.setBigDecimal(29, (entidadeNova.getChave() != null) ? new BigDecimal(entidadeNova.getChave()) : null); // NEW

			// LY_AVALIACAO_GABARITO.VRQUESTAO
			stmt.setBigDecimal(30, entidadeNova.getVrquestao()); // NEW

			// LY_AVALIACAO_GABARITO.ASSUNTO
			stmt.setString(31, entidadeNova.getAssunto()); // NEW

			// With only parameter 1 registered, parameters 2 to 31 are inputs only and nothing is
			// copied into entidadeNova.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // LY_AVALIACAO_GABARITO (ERRO)

			stmt.execute();

			// The error text is returned as the procedure left it, null included.
			erro = stmt.getString(1);

		} catch (SQLException e)
		{
			// Trata a mensagem de erro para as procedures.
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}

			throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}

	/**
	 * Pre-delete hook. It sends the fifteen values of entidade in 2 to 16 and registers them and
	 * the error slot as OUT with the same SQL types as the pre-insert call.
	 */
	@Override
	protected String executePrD(final Ly_avaliacao_gabarito entidade)
	{
		// When existeEP does not report the procedure, null is returned before any connection is
		// fetched or statement prepared.
		if (!existeEP("a_APrD_ly_avaliacao_gabarito"))
		{
			return null;

		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Sixteen placeholders as for insert: the error slot plus one group of fifteen column
		// values.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_ly_avaliacao_gabarito(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{

			stmt.setString(1, null); // ERRO

			// LY_AVALIACAO_GABARITO.AREA
			stmt.setString(2, entidade.getArea()); // OLD

			// LY_AVALIACAO_GABARITO.CONCURSO
			stmt.setString(3, entidade.getConcurso()); // OLD

			// LY_AVALIACAO_GABARITO.AVALIACAO
			stmt.setString(4, entidade.getAvaliacao()); // OLD

			// LY_AVALIACAO_GABARITO.LINGUA
			stmt.setString(5, entidade.getLingua()); // OLD

			// LY_AVALIACAO_GABARITO.QUESTAO
			stmt.setBigDecimal(6, entidade.getQuestao() != null ? new BigDecimal(entidade.getQuestao()) : null); // OLD

			// LY_AVALIACAO_GABARITO.CORRECAO
			stmt.setString(7, entidade.getCorrecao()); // OLD

			// LY_AVALIACAO_GABARITO.PROVAVEST
			stmt.setString(8, entidade.getProvavest()); // OLD

			// LY_AVALIACAO_GABARITO.QTDEPORQUESTAO
			stmt.setBigDecimal(9, (entidade.getQtdeporquestao() != null) ? new BigDecimal(entidade.getQtdeporquestao()) : null); // OLD

			// LY_AVALIACAO_GABARITO.ACERTOPARCIAL
			stmt.setString(10, entidade.getAcertoparcial()); // OLD

			// LY_AVALIACAO_GABARITO.MINIMOACERTO
			stmt.setBigDecimal(11, (entidade.getMinimoacerto() != null) ? new BigDecimal(entidade.getMinimoacerto()) : null); // OLD

			// LY_AVALIACAO_GABARITO.PORCPORACERTO
			stmt.setBigDecimal(12, entidade.getPorcporacerto()); // OLD

			// LY_AVALIACAO_GABARITO.ETAPA
			stmt.setString(13, entidade.getEtapa()); // OLD

			// LY_AVALIACAO_GABARITO.CHAVE
			stmt.setBigDecimal(14, (entidade.getChave() != null) ? new BigDecimal(entidade.getChave()) : null); // OLD

			// LY_AVALIACAO_GABARITO.VRQUESTAO
			stmt.setBigDecimal(15, entidade.getVrquestao()); // OLD

			// LY_AVALIACAO_GABARITO.ASSUNTO
			stmt.setString(16, entidade.getAssunto()); // OLD

			// The SQL types match the pre-insert registration, one per column in
			// getDefinicaoColunas order.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // LY_AVALIACAO_GABARITO (ERRO)
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR); // LY_AVALIACAO_GABARITO.AREA
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR); // LY_AVALIACAO_GABARITO.CONCURSO
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR); // LY_AVALIACAO_GABARITO.AVALIACAO
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR); // LY_AVALIACAO_GABARITO.LINGUA
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC); // LY_AVALIACAO_GABARITO.QUESTAO
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR); // LY_AVALIACAO_GABARITO.CORRECAO
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR); // LY_AVALIACAO_GABARITO.PROVAVEST
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC); // LY_AVALIACAO_GABARITO.QTDEPORQUESTAO
			stmt.registerOutParameter(10, java.sql.Types.CHAR); // LY_AVALIACAO_GABARITO.ACERTOPARCIAL
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC); // LY_AVALIACAO_GABARITO.MINIMOACERTO
			stmt.registerOutParameter(12, java.sql.Types.DECIMAL); // LY_AVALIACAO_GABARITO.PORCPORACERTO
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR); // LY_AVALIACAO_GABARITO.ETAPA
			stmt.registerOutParameter(14, java.sql.Types.NUMERIC); // LY_AVALIACAO_GABARITO.CHAVE
			stmt.registerOutParameter(15, java.sql.Types.DECIMAL); // LY_AVALIACAO_GABARITO.VRQUESTAO
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR); // LY_AVALIACAO_GABARITO.ASSUNTO

			stmt.execute();

			// The OUT values are copied into the entity being removed, so it reflects what the
			// procedure returned. getShort and getLong turn an SQL NULL questao or chave into 0;
			// the other numeric fields keep null.
			erro = stmt.getString(1);

			// LY_AVALIACAO_GABARITO.AREA
			entidade.setArea(stmt.getString(2));

			// LY_AVALIACAO_GABARITO.CONCURSO
			entidade.setConcurso(stmt.getString(3));

			// LY_AVALIACAO_GABARITO.AVALIACAO
			entidade.setAvaliacao(stmt.getString(4));

			// LY_AVALIACAO_GABARITO.LINGUA
			entidade.setLingua(stmt.getString(5));

			// LY_AVALIACAO_GABARITO.QUESTAO
			entidade.setQuestao(stmt.getShort(6));

			// LY_AVALIACAO_GABARITO.CORRECAO
			entidade.setCorrecao(stmt.getString(7));

			// LY_AVALIACAO_GABARITO.PROVAVEST
			entidade.setProvavest(stmt.getString(8));

			// LY_AVALIACAO_GABARITO.QTDEPORQUESTAO
			entidade.setQtdeporquestao(stmt.getObject(9) == null ? null : stmt.getShort(9));

			// LY_AVALIACAO_GABARITO.ACERTOPARCIAL
			entidade.setAcertoparcial(stmt.getString(10));

			// LY_AVALIACAO_GABARITO.MINIMOACERTO
			entidade.setMinimoacerto(stmt.getObject(11) == null ? null : stmt.getShort(11));

			// LY_AVALIACAO_GABARITO.PORCPORACERTO
			entidade.setPorcporacerto(stmt.getBigDecimal(12));

			// LY_AVALIACAO_GABARITO.ETAPA
			entidade.setEtapa(stmt.getString(13));

			// LY_AVALIACAO_GABARITO.CHAVE
			entidade.setChave(stmt.getLong(14));

			// LY_AVALIACAO_GABARITO.VRQUESTAO
			entidade.setVrquestao(stmt.getBigDecimal(15));

			// LY_AVALIACAO_GABARITO.ASSUNTO
			entidade.setAssunto(stmt.getString(16));

		} catch (SQLException e)
		{
			// Trata a mensagem de erro para as procedures.
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}

			// Every SQLException leaves this method as TechneApplicationException carrying only
			// its message.
			throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}

	/**
	 * Post-delete hook with the same sixteen inputs as executePrD, but only parameter 1 is read
	 * back, so entidade keeps the values it had.
	 */
	@Override
	protected String executePoD(final Ly_avaliacao_gabarito entidade)
	{
		if (!existeEP("a_APoD_ly_avaliacao_gabarito"))
		{
			return null;

		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_ly_avaliacao_gabarito(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{

			stmt.setString(1, null); // ERRO

			// LY_AVALIACAO_GABARITO.AREA
			stmt.setString(2, entidade.getArea()); // OLD

			// LY_AVALIACAO_GABARITO.CONCURSO
			stmt.setString(3, entidade.getConcurso()); // OLD

			// LY_AVALIACAO_GABARITO.AVALIACAO
			stmt.setString(4, entidade.getAvaliacao()); // OLD

			// LY_AVALIACAO_GABARITO.LINGUA
			stmt.setString(5, entidade.getLingua()); // OLD

			// LY_AVALIACAO_GABARITO.QUESTAO
			stmt.setBigDecimal(6, entidade.getQuestao() != null ? new BigDecimal(entidade.getQuestao()) : null); // OLD

			// LY_AVALIACAO_GABARITO.CORRECAO
			stmt.setString(7, entidade.getCorrecao()); // OLD

			// LY_AVALIACAO_GABARITO.PROVAVEST
			stmt.setString(8, entidade.getProvavest()); // OLD

			// LY_AVALIACAO_GABARITO.QTDEPORQUESTAO
			stmt.setBigDecimal(9, (entidade.getQtdeporquestao() != null) ? new BigDecimal(entidade.getQtdeporquestao()) : null); // OLD

			// LY_AVALIACAO_GABARITO.ACERTOPARCIAL
			stmt.setString(10, entidade.getAcertoparcial()); // OLD

			// LY_AVALIACAO_GABARITO.MINIMOACERTO
			stmt.setBigDecimal(11, (entidade.getMinimoacerto() != null) ? new BigDecimal(entidade.getMinimoacerto()) : null); // OLD

			// LY_AVALIACAO_GABARITO.PORCPORACERTO
			stmt.setBigDecimal(12, entidade.getPorcporacerto()); // OLD

			// LY_AVALIACAO_GABARITO.ETAPA
			stmt.setString(13, entidade.getEtapa()); // OLD

			// LY_AVALIACAO_GABARITO.CHAVE
			stmt.setBigDecimal(14, (entidade.getChave() != null) ? new BigDecimal(entidade.getChave()) : null); // OLD

			// LY_AVALIACAO_GABARITO.VRQUESTAO
			stmt.setBigDecimal(15, entidade.getVrquestao()); // OLD

			// LY_AVALIACAO_GABARITO.ASSUNTO
			stmt.setString(16, entidade.getAssunto()); // OLD

			// Only the error slot is registered as OUT; parameters 2 to 16 are inputs only.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // LY_AVALIACAO_GABARITO (ERRO)

			stmt.execute();

			erro = stmt.getString(1);

		} catch (SQLException e)
		{
			// Trata a mensagem de erro para as procedures.
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}

			throw new TechneApplicationException(e.getMessage());
		}

		// Returns the text from parameter 1, which may be null; the empty initial value is never
		// returned, because a failed call throws instead.
		return erro;
	}

}

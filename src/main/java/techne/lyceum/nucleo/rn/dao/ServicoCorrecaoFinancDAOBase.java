/*
 * Validates and persists rows of the LY_CORRECAO_FINANC table by supplying the table-specific
 * hooks that ServicoDAO declares. validarCampos, validarPrimaryKey and validarUniqueKey check an
 * old and a new Ly_correcao_financ for required fields, size limits, an existing primary key and a
 * unique six-column combination. Each failed check throws LyceumException with text from
 * getErrorMessage. Each execute* method calls one stored procedure, but only if existeEP finds it.
 * It passes an error out-parameter and then the twelve columns in getDefinicaoColunas order. The
 * PrI, PrU and PrD variants copy the procedure's output back into the entity, and each method
 * returns the error string from parameter 1, or null when the procedure is absent.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_correcao_financ;

/**
 * Declared abstract, so it is used only through a subclass. Every member here is tied to
 * LY_CORRECAO_FINANC and its entity Ly_correcao_financ.
 */
public abstract class ServicoCorrecaoFinancDAOBase extends ServicoDAO<Ly_correcao_financ>
{

    /**
     * The unique-key query and the procedure names spell the table name out literally rather than
     * reading it from here, so renaming the table means changing all of them.
     */
    public String getTabela()
    {
        return "LY_CORRECAO_FINANC";
    }

	/**
	 * Builds one DataMap per column with the keys nomeColuna, tipoColuna and tamanhoColuna. The
	 * list order matches procedure parameters 2 to 13 in the execute* methods. For every column
	 * but ID_FINANC, tamanhoColuna is the limit that validarTamanhoCampos enforces, e.g. 20 for
	 * CURSO and 3 for SERIE.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
    	// A new list and new maps are built on every call, so a caller that edits the result does
    	// not change what later calls return.
    	List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap id_financ;
		DataMap curso;
		DataMap turno;
		DataMap curriculo;
		DataMap serie;
		DataMap ano_financ;
		DataMap mes_financ;
		DataMap ano_divida;
		DataMap periodo_divida;
		DataMap mes_1cobranca;
		DataMap correcao_anual;
		DataMap percent_anual;
		
		// ID_FINANC is typed as an identity column, which is why validarCampos does not require it
		// on insertion.
		id_financ = new DataMap();
		id_financ.put("nomeColuna","ID_FINANC");
		id_financ.put("tipoColuna","int identity");
		id_financ.put("tamanhoColuna",Integer.valueOf(10));
		listaColunas.add(id_financ);
		
		curso = new DataMap();
		curso.put("nomeColuna","CURSO");
		curso.put("tipoColuna","T_CODIGO");
		curso.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(curso);
		
		turno = new DataMap();
		turno.put("nomeColuna","TURNO");
		turno.put("tipoColuna","T_CODIGO");
		turno.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(turno);
		
		curriculo = new DataMap();
		curriculo.put("nomeColuna","CURRICULO");
		curriculo.put("tipoColuna","T_CODIGO");
		curriculo.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(curriculo);
		
		serie = new DataMap();
		serie.put("nomeColuna","SERIE");
		serie.put("tipoColuna","T_NUMERO_PEQUENO");
		serie.put("tamanhoColuna",Integer.valueOf(3));
		listaColunas.add(serie);
		
		// ANO_FINANC through MES_1COBRANCA, and PERCENT_ANUAL, are not required by validarNull, so
		// they may stay null; the procedure calls send them as SQL NULL.
		ano_financ = new DataMap();
		ano_financ.put("nomeColuna","ANO_FINANC");
		ano_financ.put("tipoColuna","T_ANO");
		ano_financ.put("tamanhoColuna",Integer.valueOf(4));
		listaColunas.add(ano_financ);
		
		mes_financ = new DataMap();
		mes_financ.put("nomeColuna","MES_FINANC");
		mes_financ.put("tipoColuna","T_MES");
		mes_financ.put("tamanhoColuna",Integer.valueOf(2));
		listaColunas.add(mes_financ);
		
		ano_divida = new DataMap();
		ano_divida.put("nomeColuna","ANO_DIVIDA");
		ano_divida.put("tipoColuna","T_ANO");
		ano_divida.put("tamanhoColuna",Integer.valueOf(4));
		listaColunas.add(ano_divida);
		
		periodo_divida = new DataMap();
		periodo_divida.put("nomeColuna","PERIODO_DIVIDA");
		periodo_divida.put("tipoColuna","T_MES");
		periodo_divida.put("tamanhoColuna",Integer.valueOf(2));
		listaColunas.add(periodo_divida);
		
		mes_1cobranca = new DataMap();
		mes_1cobranca.put("nomeColuna","MES_1COBRANCA");
		mes_1cobranca.put("tipoColuna","T_MES");
		mes_1cobranca.put("tamanhoColuna",Integer.valueOf(2));
		listaColunas.add(mes_1cobranca);
		
		// T_SIMNAO with size 1 is the one-character limit that validarTamanhoCampos enforces for
		// correcao_anual.
		correcao_anual = new DataMap();
		correcao_anual.put("nomeColuna","CORRECAO_ANUAL");
		correcao_anual.put("tipoColuna","T_SIMNAO");
		correcao_anual.put("tamanhoColuna",Integer.valueOf(1));
		listaColunas.add(correcao_anual);
		
		// PERCENT_ANUAL allows 14 significant digits; validarTamanhoCampos rounds the value to 6
		// decimal places before it compares against this limit.
		percent_anual = new DataMap();
		percent_anual.put("nomeColuna","PERCENT_ANUAL");
		percent_anual.put("tipoColuna","T_DECIMAL_MEDIO_PRECISO6");
		percent_anual.put("tamanhoColuna",Integer.valueOf(14));
		listaColunas.add(percent_anual);
		
		return listaColunas;
	}
		
	/**
	 * Turns a message key into display text. If MensagemLyceum.get returns anything other than the
	 * key itself, that text wins; otherwise the Portuguese default written here is used. A null
	 * chave throws NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave)
	{
		if(chave.equals("lyceum.ly_correcao_financ.cadastro.campo.id_financ.nao.informado"))
        {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo id_financ não informado.";
        }
		if(chave.equals("lyceum.ly_correcao_financ.cadastro.tamanho.campo.id_financ.nao.permitido"))
        {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo id_financ não permitido.";
        }
		if(chave.equals("lyceum.ly_correcao_financ.cadastro.campo.curso.nao.informado"))
        {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo curso não informado.";
        }
		if(chave.equals("lyceum.ly_correcao_financ.cadastro.tamanho.campo.curso.nao.permitido"))
        {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo curso não permitido.";
        }
		if(chave.equals("lyceum.ly_correcao_financ.cadastro.campo.turno.nao.informado"))
        {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo turno não informado.";
        }
		if(chave.equals("lyceum.ly_correcao_financ.cadastro.tamanho.campo.turno.nao.permitido"))
        {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo turno não permitido.";
        }
		if(chave.equals("lyceum.ly_correcao_financ.cadastro.campo.curriculo.nao.informado"))
        {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo curriculo não informado.";
        }
		if(chave.equals("lyceum.ly_correcao_financ.cadastro.tamanho.campo.curriculo.nao.permitido"))
        {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo curriculo não permitido.";
        }
		if(chave.equals("lyceum.ly_correcao_financ.cadastro.campo.serie.nao.informado"))
        {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo serie não informado.";
        }
		if(chave.equals("lyceum.ly_correcao_financ.cadastro.tamanho.campo.serie.nao.permitido"))
        {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo serie não permitido.";
        }
		if(chave.equals("lyceum.ly_correcao_financ.cadastro.tamanho.campo.ano_financ.nao.permitido"))
        {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo ano_financ não permitido.";
        }
		if(chave.equals("lyceum.ly_correcao_financ.cadastro.tamanho.campo.mes_financ.nao.permitido"))
        {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo mes_financ não permitido.";
        }
		if(chave.equals("lyceum.ly_correcao_financ.cadastro.tamanho.campo.ano_divida.nao.permitido"))
        {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo ano_divida não permitido.";
        }
		if(chave.equals("lyceum.ly_correcao_financ.cadastro.tamanho.campo.periodo_divida.nao.permitido"))
        {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo periodo_divida não permitido.";
        }
		if(chave.equals("lyceum.ly_correcao_financ.cadastro.tamanho.campo.mes_1cobranca.nao.permitido"))
        {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo mes_1cobranca não permitido.";
        }
		if(chave.equals("lyceum.ly_correcao_financ.cadastro.campo.correcao_anual.nao.informado"))
        {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo correcao_anual não informado.";
        }
		if(chave.equals("lyceum.ly_correcao_financ.cadastro.tamanho.campo.correcao_anual.nao.permitido"))
        {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo correcao_anual não permitido.";
        }
		if(chave.equals("lyceum.ly_correcao_financ.cadastro.tamanho.campo.percent_anual.nao.permitido"))
        {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo percent_anual não permitido.";
        }
		if(chave.equals("lyceum.ly_correcao_financ.cadastro.precisao.campo.percent_anual.nao.permitido"))
        {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Precisão do campo percent_anual não permitido.";
        }
		if(chave.equals("lyceum.ly_correcao_financ.cadastro.correcaofinanc.nao.cadastrado"))
        {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "CorrecaoFinanc não cadastrado.";
        }
		if(chave.equals("lyceum.ly_correcao_financ.cadastro.correcaofinanc.ja.cadastrado"))
        {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "CorrecaoFinanc já cadastrado.";
        }
		// This text is for a collision on the CURRICULO, SERIE, TURNO, CURSO, ANO_DIVIDA and
		// PERIODO_DIVIDA combination, which validarUniqueKeyUqCorrFinanc checks.
		if(chave.equals("lyceum.ly_correcao_financ.cadastro.correcaofinanc.uqcorrfinanc.ja.cadastrado"))
        {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: CURRICULO,SERIE,TURNO,CURSO,ANO_DIVIDA,PERIODO_DIVIDA";
        }
		// A key not listed above is returned unchanged, so the caller gets the raw key, never
		// null.
		return chave;
	}
	
	/**
	 * Checks the required fields in a fixed order and throws on the first missing one, so a call
	 * reports at most one message. validaIdentity decides whether id_financ is required.
	 * validarCampos passes false for insertion, where the column is typed int identity, and true
	 * for removal and update.
	 */
	protected void validarNull(Ly_correcao_financ entidade, boolean validaIdentity)
	{
		if(Validacoes.ehNullOuVazio(entidade.getId_financ()) && validaIdentity)
			throw new LyceumException(getErrorMessage("lyceum.ly_correcao_financ.cadastro.campo.id_financ.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getCurso()))
			throw new LyceumException(getErrorMessage("lyceum.ly_correcao_financ.cadastro.campo.curso.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getTurno()))
			throw new LyceumException(getErrorMessage("lyceum.ly_correcao_financ.cadastro.campo.turno.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getCurriculo()))
			throw new LyceumException(getErrorMessage("lyceum.ly_correcao_financ.cadastro.campo.curriculo.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getSerie()))
			throw new LyceumException(getErrorMessage("lyceum.ly_correcao_financ.cadastro.campo.serie.nao.informado"));
		// Only id_financ, curso, turno, curriculo, serie and correcao_anual can fail here. The
		// year, month, period and percent fields may be null.
		if(Validacoes.ehNullOuVazio(entidade.getCorrecao_anual()))
			throw new LyceumException(getErrorMessage("lyceum.ly_correcao_financ.cadastro.campo.correcao_anual.nao.informado"));
		return;
	}
		
	/**
	 * Rejects values longer than their column size. Strings are compared by character count.
	 * Numeric fields are compared by the length of toString(), so a sign counts as a character.
	 * For serie, 999 passes, 1000 ("1000", four characters) fails, and -99 ("-99", three
	 * characters) passes. Null fields are skipped and left to validarNull.
	 */
	protected void validarTamanhoCampos(Ly_correcao_financ entidade)
	{
		if(entidade.getCurso() != null && entidade.getCurso().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_correcao_financ.cadastro.tamanho.campo.curso.nao.permitido"));
		if(entidade.getTurno() != null && entidade.getTurno().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_correcao_financ.cadastro.tamanho.campo.turno.nao.permitido"));
		if(entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_correcao_financ.cadastro.tamanho.campo.curriculo.nao.permitido"));
		if(entidade.getSerie() != null && (entidade.getSerie().toString()).length() > 3)
			throw new LyceumException(getErrorMessage("lyceum.ly_correcao_financ.cadastro.tamanho.campo.serie.nao.permitido"));
		if(entidade.getAno_financ() != null && (entidade.getAno_financ().toString()).length() > 4)
			throw new LyceumException(getErrorMessage("lyceum.ly_correcao_financ.cadastro.tamanho.campo.ano_financ.nao.permitido"));
		if(entidade.getMes_financ() != null && (entidade.getMes_financ().toString()).length() > 2)
			throw new LyceumException(getErrorMessage("lyceum.ly_correcao_financ.cadastro.tamanho.campo.mes_financ.nao.permitido"));
		if(entidade.getAno_divida() != null && (entidade.getAno_divida().toString()).length() > 4)
			throw new LyceumException(getErrorMessage("lyceum.ly_correcao_financ.cadastro.tamanho.campo.ano_divida.nao.permitido"));
		if(entidade.getPeriodo_divida() != null && (entidade.getPeriodo_divida().toString()).length() > 2)
			throw new LyceumException(getErrorMessage("lyceum.ly_correcao_financ.cadastro.tamanho.campo.periodo_divida.nao.permitido"));
		if(entidade.getMes_1cobranca() != null && (entidade.getMes_1cobranca().toString()).length() > 2)
			throw new LyceumException(getErrorMessage("lyceum.ly_correcao_financ.cadastro.tamanho.campo.mes_1cobranca.nao.permitido"));
		if(entidade.getCorrecao_anual() != null && entidade.getCorrecao_anual().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_correcao_financ.cadastro.tamanho.campo.correcao_anual.nao.permitido"));
		// percent_anual is measured after rounding to 6 decimal places with HALF_UP and stripping
		// trailing zeros, so only significant digits count. For example, 12345678.1234567 rounds
		// to 12345678.123457, precision 14, and passes. 123456789.1234567 rounds to
		// 123456789.123457, precision 15, and is rejected. 100 strips to 1E+2, precision 1.
		BigDecimal number = entidade.getPercent_anual();
		if(!Validacoes.ehNullOuVazio(number))
		{
			number = number.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
			if(number != null && number.precision() > 14)
				throw new LyceumException(getErrorMessage("lyceum.ly_correcao_financ.cadastro.tamanho.campo.percent_anual.nao.permitido"));
		}
        return;
	}
	
	/**
	 * Picks the entity to check from the operation: the new one on insertion, the old one on
	 * removal, and both on update. On update the new entity goes first, so its errors are reported
	 * first. Any other OperacaoDAO value passes with no checks.
	 */
	@Override
    protected void validarCampos(Ly_correcao_financ entidadeVelha, Ly_correcao_financ entidadeNova, OperacaoDAO operacao)
    {
		if(operacao == OperacaoDAO.INSERCAO)
		{
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else
		if(operacao == OperacaoDAO.REMOCAO)
		{
			// Removal checks the stored values being deleted, so entidadeNova plays no part here.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else
		if(operacao == OperacaoDAO.ALTERACAO)
		{
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
        return;
    }
    
	/**
	 * Only removal and update consult the repository; insertion is not checked here. Removal is
	 * refused when the old PK is null or existePK does not find it. On update, only a non-null PK
	 * of the new entity is looked up, so a null PK there passes this check.
	 */
	@Override
	protected void validarPrimaryKey(Ly_correcao_financ entidadeVelha, Ly_correcao_financ entidadeNova, OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.REMOCAO)
		{
			// The null test comes first, so existePK is never called with a null key.
			if(!(entidadeVelha.getPK() != null) || !getRepositorio().existePK(entidadeVelha.getPK(),Ly_correcao_financ.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_correcao_financ.cadastro.correcaofinanc.nao.cadastrado"));
			return;
		}
		if(operacao == OperacaoDAO.ALTERACAO)
		{
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(),Ly_correcao_financ.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_correcao_financ.cadastro.correcaofinanc.nao.cadastrado"));
			return;
		}
		return;
	}
		
	/**
	 * Enforces uniqueness of CURRICULO, SERIE, TURNO, CURSO, ANO_DIVIDA and PERIODO_DIVIDA on
	 * insertion and update. Removal and any other operation return without a query.
	 */
	protected void validarUniqueKeyUqCorrFinanc(Ly_correcao_financ entidadeVelha, Ly_correcao_financ entidadeNova, OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			// On update, the query is skipped when all six key values are unchanged, since it
			// would only find the row being updated. Two nulls count as equal, strings are
			// compared ignoring case, and numbers with equals. For example, turno changed from "M"
			// to "m" with everything else equal skips the query, while serie changed from 1 to 2
			// runs it. An old null against a new value, or the reverse, counts as a change.
			if(operacao == OperacaoDAO.ALTERACAO
					&& (((entidadeVelha.getCurriculo() == null && entidadeNova.getCurriculo() == null) || ((entidadeVelha.getCurriculo() != null)?entidadeVelha.getCurriculo().equalsIgnoreCase(entidadeNova.getCurriculo()):false))
							&& ((entidadeVelha.getSerie() == null && entidadeNova.getSerie() == null) || ((entidadeVelha.getSerie() != null)?entidadeVelha.getSerie().equals(entidadeNova.getSerie()):false))
							&& ((entidadeVelha.getTurno() == null && entidadeNova.getTurno() == null) || ((entidadeVelha.getTurno() != null)?entidadeVelha.getTurno().equalsIgnoreCase(entidadeNova.getTurno()):false))
							&& ((entidadeVelha.getCurso() == null && entidadeNova.getCurso() == null) || ((entidadeVelha.getCurso() != null)?entidadeVelha.getCurso().equalsIgnoreCase(entidadeNova.getCurso()):false))
							&& ((entidadeVelha.getAno_divida() == null && entidadeNova.getAno_divida() == null) || ((entidadeVelha.getAno_divida() != null)?entidadeVelha.getAno_divida().equals(entidadeNova.getAno_divida()):false))
							&& ((entidadeVelha.getPeriodo_divida() == null && entidadeNova.getPeriodo_divida() == null) || ((entidadeVelha.getPeriodo_divida() != null)?entidadeVelha.getPeriodo_divida().equals(entidadeNova.getPeriodo_divida()):false))))
				return;
			// The first four columns use plain "=", so under SQL null comparison a null curriculo,
			// serie, turno or curso matches no row. ANO_DIVIDA and PERIODO_DIVIDA also match when
			// both the column and the parameter are null.
			StringBuilder strqry = new StringBuilder();
			strqry.append(" SELECT DISTINCT 1 ")
				.append("FROM LY_CORRECAO_FINANC ")
				.append("WHERE ")
				.append(" CURRICULO = :curriculo ")
				.append(" AND ")
				.append(" SERIE = :serie ")
				.append(" AND ")
				.append(" TURNO = :turno ")
				.append(" AND ")
				.append(" CURSO = :curso ")
				.append(" AND ")
				.append(" (ANO_DIVIDA = :ano_divida ")
				.append("or ( ANO_DIVIDA is null and :ano_divida is null) ) ")
				.append(" AND ")
				.append(" (PERIODO_DIVIDA = :periodo_divida ")
				.append("or ( PERIODO_DIVIDA is null and :periodo_divida is null) ) ");
			// The map keys match the :names in the query. Every value comes from entidadeNova,
			// because the new combination is what could collide.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curriculo",entidadeNova.getCurriculo());
			params.put("serie",entidadeNova.getSerie());
			params.put("turno",entidadeNova.getTurno());
			params.put("curso",entidadeNova.getCurso());
			params.put("ano_divida",entidadeNova.getAno_divida());
			params.put("periodo_divida",entidadeNova.getPeriodo_divida());
			// Any matching row means the new combination already exists, so the operation is
			// refused with the uqcorrfinanc message.
			if(getRepositorio().existeRegistroSql(strqry.toString(),params))
				throw new LyceumException(getErrorMessage("lyceum.ly_correcao_financ.cadastro.correcaofinanc.uqcorrfinanc.ja.cadastrado"));
			return;
		}
		return;
	}
        
	/**
	 * The table has one unique combination, so this hook only delegates to its method.
	 */
	@Override
    protected void validarUniqueKey(Ly_correcao_financ entidadeVelha, Ly_correcao_financ entidadeNova, OperacaoDAO operacao)
    {
		validarUniqueKeyUqCorrFinanc(entidadeVelha,entidadeNova,operacao);
        return;
    }
	
	/**
	 * Calls a_APrI_LY_CORRECAO_FINANC with the entity's values and lets the procedure rewrite
	 * them. If existeEP does not find the procedure, this returns null without touching the
	 * entity. Otherwise it returns whatever the procedure left in parameter 1, which may itself be
	 * null.
	 */
	@Override
	protected String executePrI(Ly_correcao_financ entidade)
	{
		if(!existeEP("a_APrI_LY_CORRECAO_FINANC"))
			return null;
	   	// Only the CallableStatement is closed by the try-with-resources below; the connection
	   	// taken from the repository is not closed here.
	   	Connection conn = getRepositorio().getConnection();
        String erro = "";
        // The thirteen markers are the error slot followed by the twelve columns, in
        // getDefinicaoColunas order.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CORRECAO_FINANC(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {
            // Parameter 1 is the error-text slot: it is sent as null and read back after
            // execution.
            stmt.setString(1,null);
            // Numeric wrapper fields are sent as a BigDecimal built from their primitive value;
            // for example, serie 3 becomes BigDecimal 3. A null field is sent as SQL NULL.
            stmt.setBigDecimal(2,((entidade.getId_financ() != null)?new BigDecimal(entidade.getId_financ().intValue()):null));
            stmt.setString(3,entidade.getCurso());
            stmt.setString(4,entidade.getTurno());
            stmt.setString(5,entidade.getCurriculo());
            stmt.setBigDecimal(6,((entidade.getSerie() != null)?new BigDecimal(entidade.getSerie().shortValue()):null));
            stmt.setBigDecimal(7,((entidade.getAno_financ() != null)?new BigDecimal(entidade.getAno_financ().shortValue()):null));
            stmt.setBigDecimal(8,((entidade.getMes_financ() != null)?new BigDecimal(entidade.getMes_financ().byteValue()):null));
            stmt.setBigDecimal(9,((entidade.getAno_divida() != null)?new BigDecimal(entidade.getAno_divida().shortValue()):null));
            stmt.setBigDecimal(10,((entidade.getPeriodo_divida() != null)?new BigDecimal(entidade.getPeriodo_divida().byteValue()):null));
            stmt.setBigDecimal(11,((entidade.getMes_1cobranca() != null)?new BigDecimal(entidade.getMes_1cobranca().byteValue()):null));
            stmt.setString(12,entidade.getCorrecao_anual());
            stmt.setBigDecimal(13,entidade.getPercent_anual());
            // Registering all 13 positions as out parameters makes every column an in-out value,
            // so the procedure's changes reach the entity below.
            stmt.registerOutParameter(1,Types.VARCHAR);
            stmt.registerOutParameter(2,Types.INTEGER);
            stmt.registerOutParameter(3,Types.VARCHAR);
            stmt.registerOutParameter(4,Types.VARCHAR);
            stmt.registerOutParameter(5,Types.VARCHAR);
            stmt.registerOutParameter(6,Types.NUMERIC);
            stmt.registerOutParameter(7,Types.NUMERIC);
            stmt.registerOutParameter(8,Types.NUMERIC);
            stmt.registerOutParameter(9,Types.NUMERIC);
            stmt.registerOutParameter(10,Types.NUMERIC);
            stmt.registerOutParameter(11,Types.NUMERIC);
            stmt.registerOutParameter(12,Types.CHAR);
            stmt.registerOutParameter(13,Types.DECIMAL);
            stmt.execute();
            erro = stmt.getString(1);
            // JDBC getInt and getShort return 0 for SQL NULL, so a null id_financ or serie comes
            // back as 0. The other numeric columns are checked with getObject first and, like the
            // strings and the BigDecimal, keep null.
            entidade.setId_financ(Integer.valueOf(stmt.getInt(2)));
            entidade.setCurso(stmt.getString(3));
            entidade.setTurno(stmt.getString(4));
            entidade.setCurriculo(stmt.getString(5));
            entidade.setSerie(Short.valueOf(stmt.getShort(6)));
            entidade.setAno_financ(stmt.getObject(7) == null ? null : Short.valueOf(stmt.getShort(7)));
            entidade.setMes_financ(stmt.getObject(8) == null ? null : Byte.valueOf(stmt.getByte(8)));
            entidade.setAno_divida(stmt.getObject(9) == null ? null : Short.valueOf(stmt.getShort(9)));
            entidade.setPeriodo_divida(stmt.getObject(10) == null ? null : Byte.valueOf(stmt.getByte(10)));
            entidade.setMes_1cobranca(stmt.getObject(11) == null ? null : Byte.valueOf(stmt.getByte(11)));
            entidade.setCorrecao_anual(stmt.getString(12));
            entidade.setPercent_anual(stmt.getBigDecimal(13));
            return erro;
        }
        catch(SQLException e)
        {	
        	// Every SQLException, whatever its error code, becomes a TechneApplicationException
        	// that carries only the driver's message.
        	if(e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage()); 
            throw new TechneApplicationException(e.getMessage());        
        }
	}


	/**
	 * Same parameter layout as executePrI, but against a_APoI_LY_CORRECAO_FINANC. Only parameter 1
	 * is registered for output, so the entity goes in and is never changed.
	 */
	@Override
	protected String executePoI(Ly_correcao_financ entidade)
	{
		if(!existeEP("a_APoI_LY_CORRECAO_FINANC"))
			return null;
	   	Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CORRECAO_FINANC(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {
            stmt.setString(1,null);
            stmt.setBigDecimal(2,((entidade.getId_financ() != null)?new BigDecimal(entidade.getId_financ().intValue()):null));
            stmt.setString(3,entidade.getCurso());
            stmt.setString(4,entidade.getTurno());
            stmt.setString(5,entidade.getCurriculo());
            stmt.setBigDecimal(6,((entidade.getSerie() != null)?new BigDecimal(entidade.getSerie().shortValue()):null));
            stmt.setBigDecimal(7,((entidade.getAno_financ() != null)?new BigDecimal(entidade.getAno_financ().shortValue()):null));
            stmt.setBigDecimal(8,((entidade.getMes_financ() != null)?new BigDecimal(entidade.getMes_financ().byteValue()):null));
            stmt.setBigDecimal(9,((entidade.getAno_divida() != null)?new BigDecimal(entidade.getAno_divida().shortValue()):null));
            stmt.setBigDecimal(10,((entidade.getPeriodo_divida() != null)?new BigDecimal(entidade.getPeriodo_divida().byteValue()):null));
            stmt.setBigDecimal(11,((entidade.getMes_1cobranca() != null)?new BigDecimal(entidade.getMes_1cobranca().byteValue()):null));
            stmt.setString(12,entidade.getCorrecao_anual());
            stmt.setBigDecimal(13,entidade.getPercent_anual());
            // Values the procedure might assign to positions 2 to 13 are not read, because only
            // the error slot is registered.
            stmt.registerOutParameter(1,Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        }
        catch(SQLException e)
        {	
        	if(e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage()); 
            throw new TechneApplicationException(e.getMessage());        
        }
	}


	/**
	 * Calls a_APrU_LY_CORRECAO_FINANC with 25 parameters: 1 is the error text, 2 to 13 the old
	 * values and 14 to 25 the new values, both groups in column order. This method takes new then
	 * old, while the procedure receives old then new. Only the new group is registered for output
	 * and copied back, so entidadeVelha is never changed.
	 */
	@Override
	protected String executePrU(Ly_correcao_financ entidadeNova, Ly_correcao_financ entidadeVelha)
	{
		if(!existeEP("a_APrU_LY_CORRECAO_FINANC"))
			return null;
	   	Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CORRECAO_FINANC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {
            stmt.setString(1,null);
            stmt.setBigDecimal(2,((entidadeVelha.getId_financ() != null)?new BigDecimal(entidadeVelha.getId_financ().intValue()):null));
            stmt.setString(3,entidadeVelha.getCurso());
            stmt.setString(4,entidadeVelha.getTurno());
            stmt.setString(5,entidadeVelha.getCurriculo());
            stmt.setBigDecimal(6,((entidadeVelha.getSerie() != null)?new BigDecimal(entidadeVelha.getSerie().shortValue()):null));
            stmt.setBigDecimal(7,((entidadeVelha.getAno_financ() != null)?new BigDecimal(entidadeVelha.getAno_financ().shortValue()):null));
            stmt.setBigDecimal(8,((entidadeVelha.getMes_financ() != null)?new BigDecimal(entidadeVelha.getMes_financ().byteValue()):null));
            stmt.setBigDecimal(9,((entidadeVelha.getAno_divida() != null)?new BigDecimal(entidadeVelha.getAno_divida().shortValue()):null));
            stmt.setBigDecimal(10,((entidadeVelha.getPeriodo_divida() != null)?new BigDecimal(entidadeVelha.getPeriodo_divida().byteValue()):null));
            stmt.setBigDecimal(11,((entidadeVelha.getMes_1cobranca() != null)?new BigDecimal(entidadeVelha.getMes_1cobranca().byteValue()):null));
            stmt.setString(12,entidadeVelha.getCorrecao_anual());
            stmt.setBigDecimal(13,entidadeVelha.getPercent_anual());
            // Positions 14 to 25 repeat the 2 to 13 layout for entidadeNova, so position n+12
            // holds the new value of the column at position n; for example, curso is at 3 (old)
            // and 15 (new).
            stmt.setBigDecimal(14,((entidadeNova.getId_financ() != null)?new BigDecimal(entidadeNova.getId_financ().intValue()):null));
            stmt.setString(15,entidadeNova.getCurso());
            stmt.setString(16,entidadeNova.getTurno());
            stmt.setString(17,entidadeNova.getCurriculo());
            stmt.setBigDecimal(18,((entidadeNova.getSerie() != null)?new BigDecimal(entidadeNova.getSerie().shortValue()):null));
            stmt.setBigDecimal(19,((entidadeNova.getAno_financ() != null)?new BigDecimal(entidadeNova.getAno_financ().shortValue()):null));
            stmt.setBigDecimal(20,((entidadeNova.getMes_financ() != null)?new BigDecimal(entidadeNova.getMes_financ().byteValue()):null));
            stmt.setBigDecimal(21,((entidadeNova.getAno_divida() != null)?new BigDecimal(entidadeNova.getAno_divida().shortValue()):null));
            stmt.setBigDecimal(22,((entidadeNova.getPeriodo_divida() != null)?new BigDecimal(entidadeNova.getPeriodo_divida().byteValue()):null));
            stmt.setBigDecimal(23,((entidadeNova.getMes_1cobranca() != null)?new BigDecimal(entidadeNova.getMes_1cobranca().byteValue()):null));
            stmt.setString(24,entidadeNova.getCorrecao_anual());
            stmt.setBigDecimal(25,entidadeNova.getPercent_anual());
            // The old values at 2 to 13 stay input-only. From 14 on, the same SQL types as in
            // executePrI are registered.
            stmt.registerOutParameter(1,Types.VARCHAR);
            stmt.registerOutParameter(14,Types.INTEGER);
            stmt.registerOutParameter(15,Types.VARCHAR);
            stmt.registerOutParameter(16,Types.VARCHAR);
            stmt.registerOutParameter(17,Types.VARCHAR);
            stmt.registerOutParameter(18,Types.NUMERIC);
            stmt.registerOutParameter(19,Types.NUMERIC);
            stmt.registerOutParameter(20,Types.NUMERIC);
            stmt.registerOutParameter(21,Types.NUMERIC);
            stmt.registerOutParameter(22,Types.NUMERIC);
            stmt.registerOutParameter(23,Types.NUMERIC);
            stmt.registerOutParameter(24,Types.CHAR);
            stmt.registerOutParameter(25,Types.DECIMAL);
            stmt.execute();
            erro = stmt.getString(1);
            // This write-back replaces every field of entidadeNova with what the procedure
            // returned, with the same NULL handling as in executePrI.
            entidadeNova.setId_financ(Integer.valueOf(stmt.getInt(14)));
            entidadeNova.setCurso(stmt.getString(15));
            entidadeNova.setTurno(stmt.getString(16));
            entidadeNova.setCurriculo(stmt.getString(17));
            entidadeNova.setSerie(Short.valueOf(stmt.getShort(18)));
            entidadeNova.setAno_financ(stmt.getObject(19) == null ? null : Short.valueOf(stmt.getShort(19)));
            entidadeNova.setMes_financ(stmt.getObject(20) == null ? null : Byte.valueOf(stmt.getByte(20)));
            entidadeNova.setAno_divida(stmt.getObject(21) == null ? null : Short.valueOf(stmt.getShort(21)));
            entidadeNova.setPeriodo_divida(stmt.getObject(22) == null ? null : Byte.valueOf(stmt.getByte(22)));
            entidadeNova.setMes_1cobranca(stmt.getObject(23) == null ? null : Byte.valueOf(stmt.getByte(23)));
            entidadeNova.setCorrecao_anual(stmt.getString(24));
            entidadeNova.setPercent_anual(stmt.getBigDecimal(25));
            return erro;
        }
        catch(SQLException e)
        {	
        	if(e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage()); 
            throw new TechneApplicationException(e.getMessage());        
        }
	}


	/**
	 * Same old-then-new layout as executePrU, but against a_APoU_LY_CORRECAO_FINANC. Only the
	 * error text is read back, so neither entity is modified.
	 */
	@Override
	protected String executePoU(Ly_correcao_financ entidadeNova, Ly_correcao_financ entidadeVelha)
	{
		if(!existeEP("a_APoU_LY_CORRECAO_FINANC"))
			return null;
	   	Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CORRECAO_FINANC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {
            stmt.setString(1,null);
            stmt.setBigDecimal(2,((entidadeVelha.getId_financ() != null)?new BigDecimal(entidadeVelha.getId_financ().intValue()):null));
            stmt.setString(3,entidadeVelha.getCurso());
            stmt.setString(4,entidadeVelha.getTurno());
            stmt.setString(5,entidadeVelha.getCurriculo());
            stmt.setBigDecimal(6,((entidadeVelha.getSerie() != null)?new BigDecimal(entidadeVelha.getSerie().shortValue()):null));
            stmt.setBigDecimal(7,((entidadeVelha.getAno_financ() != null)?new BigDecimal(entidadeVelha.getAno_financ().shortValue()):null));
            stmt.setBigDecimal(8,((entidadeVelha.getMes_financ() != null)?new BigDecimal(entidadeVelha.getMes_financ().byteValue()):null));
            stmt.setBigDecimal(9,((entidadeVelha.getAno_divida() != null)?new BigDecimal(entidadeVelha.getAno_divida().shortValue()):null));
            stmt.setBigDecimal(10,((entidadeVelha.getPeriodo_divida() != null)?new BigDecimal(entidadeVelha.getPeriodo_divida().byteValue()):null));
            stmt.setBigDecimal(11,((entidadeVelha.getMes_1cobranca() != null)?new BigDecimal(entidadeVelha.getMes_1cobranca().byteValue()):null));
            stmt.setString(12,entidadeVelha.getCorrecao_anual());
            stmt.setBigDecimal(13,entidadeVelha.getPercent_anual());
            stmt.setBigDecimal(14,((entidadeNova.getId_financ() != null)?new BigDecimal(entidadeNova.getId_financ().intValue()):null));
            stmt.setString(15,entidadeNova.getCurso());
            stmt.setString(16,entidadeNova.getTurno());
            stmt.setString(17,entidadeNova.getCurriculo());
            stmt.setBigDecimal(18,((entidadeNova.getSerie() != null)?new BigDecimal(entidadeNova.getSerie().shortValue()):null));
            stmt.setBigDecimal(19,((entidadeNova.getAno_financ() != null)?new BigDecimal(entidadeNova.getAno_financ().shortValue()):null));
            stmt.setBigDecimal(20,((entidadeNova.getMes_financ() != null)?new BigDecimal(entidadeNova.getMes_financ().byteValue()):null));
            stmt.setBigDecimal(21,((entidadeNova.getAno_divida() != null)?new BigDecimal(entidadeNova.getAno_divida().shortValue()):null));
            stmt.setBigDecimal(22,((entidadeNova.getPeriodo_divida() != null)?new BigDecimal(entidadeNova.getPeriodo_divida().byteValue()):null));
            stmt.setBigDecimal(23,((entidadeNova.getMes_1cobranca() != null)?new BigDecimal(entidadeNova.getMes_1cobranca().byteValue()):null));
            stmt.setString(24,entidadeNova.getCorrecao_anual());
            stmt.setBigDecimal(25,entidadeNova.getPercent_anual());
            stmt.registerOutParameter(1,Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        }
        catch(SQLException e)
        {	
        	if(e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage()); 
            throw new TechneApplicationException(e.getMessage());        
        }
	}


	/**
	 * Calls a_APrD_LY_CORRECAO_FINANC with the row being removed. As in executePrI, all 13
	 * parameters are in-out and the returned values overwrite the entity.
	 */
	@Override
	protected String executePrD(Ly_correcao_financ entidade)
	{
		if(!existeEP("a_APrD_LY_CORRECAO_FINANC"))
			return null;
	   	Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CORRECAO_FINANC(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {
            stmt.setString(1,null);
            stmt.setBigDecimal(2,((entidade.getId_financ() != null)?new BigDecimal(entidade.getId_financ().intValue()):null));
            stmt.setString(3,entidade.getCurso());
            stmt.setString(4,entidade.getTurno());
            stmt.setString(5,entidade.getCurriculo());
            stmt.setBigDecimal(6,((entidade.getSerie() != null)?new BigDecimal(entidade.getSerie().shortValue()):null));
            stmt.setBigDecimal(7,((entidade.getAno_financ() != null)?new BigDecimal(entidade.getAno_financ().shortValue()):null));
            stmt.setBigDecimal(8,((entidade.getMes_financ() != null)?new BigDecimal(entidade.getMes_financ().byteValue()):null));
            stmt.setBigDecimal(9,((entidade.getAno_divida() != null)?new BigDecimal(entidade.getAno_divida().shortValue()):null));
            stmt.setBigDecimal(10,((entidade.getPeriodo_divida() != null)?new BigDecimal(entidade.getPeriodo_divida().byteValue()):null));
            stmt.setBigDecimal(11,((entidade.getMes_1cobranca() != null)?new BigDecimal(entidade.getMes_1cobranca().byteValue()):null));
            stmt.setString(12,entidade.getCorrecao_anual());
            stmt.setBigDecimal(13,entidade.getPercent_anual());
            stmt.registerOutParameter(1,Types.VARCHAR);
            stmt.registerOutParameter(2,Types.INTEGER);
            stmt.registerOutParameter(3,Types.VARCHAR);
            stmt.registerOutParameter(4,Types.VARCHAR);
            stmt.registerOutParameter(5,Types.VARCHAR);
            stmt.registerOutParameter(6,Types.NUMERIC);
            stmt.registerOutParameter(7,Types.NUMERIC);
            stmt.registerOutParameter(8,Types.NUMERIC);
            stmt.registerOutParameter(9,Types.NUMERIC);
            stmt.registerOutParameter(10,Types.NUMERIC);
            stmt.registerOutParameter(11,Types.NUMERIC);
            stmt.registerOutParameter(12,Types.CHAR);
            stmt.registerOutParameter(13,Types.DECIMAL);
            stmt.execute();
            erro = stmt.getString(1);
            // The write-back mirrors executePrI: id_financ and serie turn a SQL NULL into 0, while
            // the other numeric fields keep null.
            entidade.setId_financ(Integer.valueOf(stmt.getInt(2)));
            entidade.setCurso(stmt.getString(3));
            entidade.setTurno(stmt.getString(4));
            entidade.setCurriculo(stmt.getString(5));
            entidade.setSerie(Short.valueOf(stmt.getShort(6)));
            entidade.setAno_financ(stmt.getObject(7) == null ? null : Short.valueOf(stmt.getShort(7)));
            entidade.setMes_financ(stmt.getObject(8) == null ? null : Byte.valueOf(stmt.getByte(8)));
            entidade.setAno_divida(stmt.getObject(9) == null ? null : Short.valueOf(stmt.getShort(9)));
            entidade.setPeriodo_divida(stmt.getObject(10) == null ? null : Byte.valueOf(stmt.getByte(10)));
            entidade.setMes_1cobranca(stmt.getObject(11) == null ? null : Byte.valueOf(stmt.getByte(11)));
            entidade.setCorrecao_anual(stmt.getString(12));
            entidade.setPercent_anual(stmt.getBigDecimal(13));
            return erro;
        }
        catch(SQLException e)
        {	
        	if(e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage()); 
            throw new TechneApplicationException(e.getMessage());        
        }
	}


	/**
	 * Calls a_APoD_LY_CORRECAO_FINANC with the removed row's values. Only parameter 1 comes back,
	 * so the entity is left as passed.
	 */
	@Override
	protected String executePoD(Ly_correcao_financ entidade)
	{
		if(!existeEP("a_APoD_LY_CORRECAO_FINANC"))
			return null;
	   	Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CORRECAO_FINANC(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
        {
            stmt.setString(1,null);
            stmt.setBigDecimal(2,((entidade.getId_financ() != null)?new BigDecimal(entidade.getId_financ().intValue()):null));
            stmt.setString(3,entidade.getCurso());
            stmt.setString(4,entidade.getTurno());
            stmt.setString(5,entidade.getCurriculo());
            stmt.setBigDecimal(6,((entidade.getSerie() != null)?new BigDecimal(entidade.getSerie().shortValue()):null));
            stmt.setBigDecimal(7,((entidade.getAno_financ() != null)?new BigDecimal(entidade.getAno_financ().shortValue()):null));
            stmt.setBigDecimal(8,((entidade.getMes_financ() != null)?new BigDecimal(entidade.getMes_financ().byteValue()):null));
            stmt.setBigDecimal(9,((entidade.getAno_divida() != null)?new BigDecimal(entidade.getAno_divida().shortValue()):null));
            stmt.setBigDecimal(10,((entidade.getPeriodo_divida() != null)?new BigDecimal(entidade.getPeriodo_divida().byteValue()):null));
            stmt.setBigDecimal(11,((entidade.getMes_1cobranca() != null)?new BigDecimal(entidade.getMes_1cobranca().byteValue()):null));
            stmt.setString(12,entidade.getCorrecao_anual());
            stmt.setBigDecimal(13,entidade.getPercent_anual());
            stmt.registerOutParameter(1,Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        }
        catch(SQLException e)
        {	
        	if(e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage()); 
            throw new TechneApplicationException(e.getMessage());        
        }
	}

}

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
import techne.lyceum.nucleo.tabela.Ly_desconto_curriculo;

/**
 * Super classe genérica que define os métodos de validação da classe de serviço para a entidade de DescontoCurriculo.
 *
 */
public abstract class ServicoDescontoCurriculoDAOBase extends ServicoDAO<Ly_desconto_curriculo> {

	/** 
	 * Método para retornar o nome da tabela a que a entidade possui visibilidade de dados
	 * 
	 * @return Nome da tabela que a entidade possui visibilidade de dados
	 * 
	 */
	public String getTabela() {
		// Besides naming the table, this text is the suffix of every stored procedure name called
		// below.
		return "LY_DESCONTO_CURRICULO";	
	}
	
	/**
	 * Returns one map per column in table order, each with nomeColuna, tipoColuna and
	 * tamanhoColuna. The same order is used for parameters 2 to 12 of the stored procedure calls,
	 * and the sizes match validarTamanhoCampos, so change all three together.
	 */
	public List<DataMap> getDefinicaoColunas(){
		List <DataMap> listaColunas = new ArrayList<DataMap>();
				

		DataMap chave = new DataMap();
		chave.put("nomeColuna", "CHAVE");
		chave.put("tipoColuna", "T_NUMERO");
		chave.put("tamanhoColuna", 10);
		listaColunas.add(chave);
				
		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);
				
		DataMap periodo = new DataMap();
		periodo.put("nomeColuna", "PERIODO");
		periodo.put("tipoColuna", "T_SEMESTRE2");
		periodo.put("tamanhoColuna", 2);
		listaColunas.add(periodo);
				
		DataMap curso = new DataMap();
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		curso.put("tamanhoColuna", 20);
		listaColunas.add(curso);
				
		DataMap turno = new DataMap();
		turno.put("nomeColuna", "TURNO");
		turno.put("tipoColuna", "T_CODIGO");
		turno.put("tamanhoColuna", 20);
		listaColunas.add(turno);
				
		DataMap curriculo = new DataMap();
		curriculo.put("nomeColuna", "CURRICULO");
		curriculo.put("tipoColuna", "T_CODIGO");
		curriculo.put("tamanhoColuna", 20);
		listaColunas.add(curriculo);
				
		DataMap unidade_fisica = new DataMap();
		unidade_fisica.put("nomeColuna", "UNIDADE_FISICA");
		unidade_fisica.put("tipoColuna", "T_CODIGO");
		unidade_fisica.put("tamanhoColuna", 20);
		listaColunas.add(unidade_fisica);
				
		DataMap concurso = new DataMap();
		concurso.put("nomeColuna", "CONCURSO");
		concurso.put("tipoColuna", "T_CODIGO");
		concurso.put("tamanhoColuna", 20);
		listaColunas.add(concurso);
				
		DataMap tipodesconto = new DataMap();
		tipodesconto.put("nomeColuna", "TIPODESCONTO");
		tipodesconto.put("tipoColuna", "T_TIPO_TAXA");
		tipodesconto.put("tamanhoColuna", 15);
		listaColunas.add(tipodesconto);
				
		DataMap valor_desconto = new DataMap();
		valor_desconto.put("nomeColuna", "VALOR_DESCONTO");
		valor_desconto.put("tipoColuna", "T_DECIMAL_MEDIO");
		// For VALOR_DESCONTO the size 10 is the total digit count checked after rounding to two
		// decimals, not a text length.
		valor_desconto.put("tamanhoColuna", 10);
		listaColunas.add(valor_desconto);
				
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);
				
		return listaColunas;
	}
	
	/**
	 * Método para obter o nome real da chave da mensagem de erro na aplicação.
	 * @param chave Chave que utilizamos para a mensagem de erro na aplicação.
	 * @return Mensagem de Erro da chave passada por parâmetro.
	 */
	public String getErrorMessage(String chave) {
		
		// Each key first asks MensagemLyceum. A result equal to the key itself means no text is
		// registered for it, and the built-in Portuguese text below is used instead.
		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.campo.chave.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo chave não informado.";
		}

		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.tamanho.campo.chave.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo chave não permitido.";
		}

		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.campo.ano.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo ano não informado.";
		}

		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo ano não permitido.";
		}

		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.campo.periodo.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo periodo não informado.";
		}

		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.tamanho.campo.periodo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo periodo não permitido.";
		}

		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.campo.curso.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo curso não informado.";
		}

		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.tamanho.campo.curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo curso não permitido.";
		}

		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.campo.turno.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo turno não informado.";
		}

		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.tamanho.campo.turno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo turno não permitido.";
		}

		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.campo.curriculo.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo curriculo não informado.";
		}

		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.tamanho.campo.curriculo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo curriculo não permitido.";
		}

		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.campo.unidade_fisica.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo unidade_fisica não informado.";
		}

		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.tamanho.campo.unidade_fisica.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo unidade_fisica não permitido.";
		}

		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.campo.concurso.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo concurso não informado.";
		}

		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.tamanho.campo.concurso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo concurso não permitido.";
		}

		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.campo.tipodesconto.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo tipodesconto não informado.";
		}

		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.tamanho.campo.tipodesconto.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo tipodesconto não permitido.";
		}

		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.campo.valor_desconto.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo valor_desconto não informado.";
		}

		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.tamanho.campo.valor_desconto.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo valor_desconto não permitido.";
		}

		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.precisao.campo.valor_desconto.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Precisão do campo valor_desconto não permitido.";
		}

		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.campo.descricao.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo descricao não informado.";
		}

		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo descricao não permitido.";
		}


		
		
		// The keys from here on are used by validarPrimaryKey and the foreign key checks. The
		// insercao and alteracao pairs are looked up with keys built at run time from the
		// operation name.
		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.descontocurriculo.nao.cadastrado")) {
		    if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		    return "DescontoCurriculo não cadastrado.";
		}

		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.descontocurriculo.ja.cadastrado")) {
		    if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "DescontoCurriculo já cadastrado.";
		}		

		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.insercao.nao.permitida.nao.existe.concurso.associado.a.descontocurriculo")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Concurso associado a DescontoCurriculo.";
		}

		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.alteracao.nao.permitida.nao.existe.concurso.associado.a.descontocurriculo")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Concurso associado a DescontoCurriculo.";
		}

		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.insercao.nao.permitida.nao.existe.curriculo.associado.a.descontocurriculo")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Curriculo associado a DescontoCurriculo.";
		}

		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.alteracao.nao.permitida.nao.existe.curriculo.associado.a.descontocurriculo")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Curriculo associado a DescontoCurriculo.";
		}

		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.descontocurriculo")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe UnidadeFisica associado a DescontoCurriculo.";
		}

		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.descontocurriculo")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe UnidadeFisica associado a DescontoCurriculo.";
		}

		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.descontocurriculo")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe PeriodoLetivo associado a DescontoCurriculo.";
		}

		if(chave.equals("lyceum.ly_desconto_curriculo.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.descontocurriculo")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe PeriodoLetivo associado a DescontoCurriculo.";
		}

		
		// An unknown key comes back unchanged, so a mistyped key shows up as the key text rather
		// than failing.
		return chave;
	}

	/**
	 * Verifica se os campos obrigatórios estão preenchidos na entidade. Caso algum campo não foi preenchido, será gerado uma LyceumException com a respectiva mensagem indicando o erro. 
	 * 
	 * @param entidade DescontoCurriculo que será validado quanto aos campos obrigatórios.
	 * @param validaIdentity indica se o campo chave deve ser validado.
	 * @throws LyceumException quando um campo obrigatório não foi informado.
	 */
	protected void validarNull( Ly_desconto_curriculo entidade, boolean validaIdentity ){

	    // chave is required only when validaIdentity is true. Every other field is always
	    // required.
	    if (Validacoes.ehNullOuVazio( entidade.getChave() ) && validaIdentity){
		throw new LyceumException( this.getErrorMessage("lyceum.ly_desconto_curriculo.cadastro.campo.chave.nao.informado") );
	    }
		// Fields are checked in column order and the first missing one throws, so each call
		// reports at most one message.
		if (Validacoes.ehNullOuVazio( entidade.getAno() )){
		    throw new LyceumException( this.getErrorMessage("lyceum.ly_desconto_curriculo.cadastro.campo.ano.nao.informado") );
		}
		if (Validacoes.ehNullOuVazio( entidade.getPeriodo() )){
		    throw new LyceumException( this.getErrorMessage("lyceum.ly_desconto_curriculo.cadastro.campo.periodo.nao.informado") );
		}
		if (Validacoes.ehNullOuVazio( entidade.getCurso() )){
		    throw new LyceumException( this.getErrorMessage("lyceum.ly_desconto_curriculo.cadastro.campo.curso.nao.informado") );
		}
		if (Validacoes.ehNullOuVazio( entidade.getTurno() )){
		    throw new LyceumException( this.getErrorMessage("lyceum.ly_desconto_curriculo.cadastro.campo.turno.nao.informado") );
		}
		if (Validacoes.ehNullOuVazio( entidade.getCurriculo() )){
		    throw new LyceumException( this.getErrorMessage("lyceum.ly_desconto_curriculo.cadastro.campo.curriculo.nao.informado") );
		}
		if (Validacoes.ehNullOuVazio( entidade.getUnidade_fisica() )){
		    throw new LyceumException( this.getErrorMessage("lyceum.ly_desconto_curriculo.cadastro.campo.unidade_fisica.nao.informado") );
		}
		if (Validacoes.ehNullOuVazio( entidade.getConcurso() )){
		    throw new LyceumException( this.getErrorMessage("lyceum.ly_desconto_curriculo.cadastro.campo.concurso.nao.informado") );
		}
		if (Validacoes.ehNullOuVazio( entidade.getTipodesconto() )){
		    throw new LyceumException( this.getErrorMessage("lyceum.ly_desconto_curriculo.cadastro.campo.tipodesconto.nao.informado") );
		}
		if (Validacoes.ehNullOuVazio( entidade.getValor_desconto() )){
		    throw new LyceumException( this.getErrorMessage("lyceum.ly_desconto_curriculo.cadastro.campo.valor_desconto.nao.informado") );
		}
		if (Validacoes.ehNullOuVazio( entidade.getDescricao() )){
		    throw new LyceumException( this.getErrorMessage("lyceum.ly_desconto_curriculo.cadastro.campo.descricao.nao.informado") );
		}

		
	}
	
	/**
	 * Verifica se os tamanhos permitidos para os campos na entidade não serão violados. Caso algum campo estoure o tamanho permitido, será gerado uma LyceumException com a respectiva mensagem indicando o erro. 
	 * 
	 * @param entidade DescontoCurriculo que será validado quanto aos tamanhos permitidos para os campos.
	 * @throws LyceumException quando o tamanho de um campo não é permitido.
	 */
	protected void validarTamanhoCampos( Ly_desconto_curriculo entidade ){

	    //Se o campo NÃO É NULL, verificamos se o tamanho do dado do campo cabe no database
	    if ( entidade.getChave() != null && entidade.getChave().toString().length() > 10 ){
	    	// Length is measured on the decimal text, so a minus sign counts. For example,
	    	// 9999999999 passes and 10000000000 fails.
	    	throw new LyceumException( this.getErrorMessage("lyceum.ly_desconto_curriculo.cadastro.tamanho.campo.chave.nao.permitido") );
	    }

	    //Se o campo NÃO É NULL, verificamos se o tamanho do dado do campo cabe no database
	    if ( entidade.getAno() != null && entidade.getAno().toString().length() > 4 ){
	    	// The limit is 4 characters: 9999 passes and 10000 fails.
	    	throw new LyceumException( this.getErrorMessage("lyceum.ly_desconto_curriculo.cadastro.tamanho.campo.ano.nao.permitido") );
	    }

	    //Se o campo NÃO É NULL, verificamos se o tamanho do dado do campo cabe no database
	    if ( entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2 ){
	    	// The limit is 2 characters: 99 passes and 100 fails. A negative single digit such as
	    	// -1 already uses both.
	    	throw new LyceumException( this.getErrorMessage("lyceum.ly_desconto_curriculo.cadastro.tamanho.campo.periodo.nao.permitido") );
	    }

	    //Se o campo NÃO É NULL, verificamos se o tamanho do dado do campo cabe no database
	    if ( entidade.getCurso() != null && entidade.getCurso().length() > 20 ){
	    	// These character limits must stay equal to tamanhoColuna in getDefinicaoColunas. Null
	    	// fields pass, and are left to validarNull.
	    	throw new LyceumException( this.getErrorMessage("lyceum.ly_desconto_curriculo.cadastro.tamanho.campo.curso.nao.permitido") );
	    }

	    //Se o campo NÃO É NULL, verificamos se o tamanho do dado do campo cabe no database
	    if ( entidade.getTurno() != null && entidade.getTurno().length() > 20 ){
	    	throw new LyceumException( this.getErrorMessage("lyceum.ly_desconto_curriculo.cadastro.tamanho.campo.turno.nao.permitido") );
	    }

	    //Se o campo NÃO É NULL, verificamos se o tamanho do dado do campo cabe no database
	    if ( entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20 ){
	    	throw new LyceumException( this.getErrorMessage("lyceum.ly_desconto_curriculo.cadastro.tamanho.campo.curriculo.nao.permitido") );
	    }

	    //Se o campo NÃO É NULL, verificamos se o tamanho do dado do campo cabe no database
	    if ( entidade.getUnidade_fisica() != null && entidade.getUnidade_fisica().length() > 20 ){
	    	throw new LyceumException( this.getErrorMessage("lyceum.ly_desconto_curriculo.cadastro.tamanho.campo.unidade_fisica.nao.permitido") );
	    }

	    //Se o campo NÃO É NULL, verificamos se o tamanho do dado do campo cabe no database
	    if ( entidade.getConcurso() != null && entidade.getConcurso().length() > 20 ){
	    	throw new LyceumException( this.getErrorMessage("lyceum.ly_desconto_curriculo.cadastro.tamanho.campo.concurso.nao.permitido") );
	    }

	    //Se o campo NÃO É NULL, verificamos se o tamanho do dado do campo cabe no database
	    if ( entidade.getTipodesconto() != null && entidade.getTipodesconto().length() > 15 ){
	    	throw new LyceumException( this.getErrorMessage("lyceum.ly_desconto_curriculo.cadastro.tamanho.campo.tipodesconto.nao.permitido") );
	    }

	    //Se o campo NÃO É NULL, verificamos se o tamanho do dado do campo cabe no database e se o campo está com sua precisão coerente
	    BigDecimal number = entidade.getValor_desconto();
		// A missing value skips the rounding step and is left to validarNull.
		if ( !Validacoes.ehNullOuVazio( number ) ){
			// The value is rounded to two decimals before it is measured, so digits past the
			// second decimal never count, and trailing zeros are then dropped. For example,
			// 12345678.905 becomes 12345678.91 (precision 10, accepted), 1234567890.1 stays
			// 1234567890.1 (precision 11, rejected), and 100.00 becomes 1E+2 (precision 1).
			number = number.setScale( 2, RoundingMode.HALF_UP ).stripTrailingZeros();
			// Only the rounded local copy is measured. The value kept in entidade keeps its own
			// scale and is sent as is to the stored procedures.
			if ( number != null && number.precision() > 10 ){
				throw new LyceumException( this.getErrorMessage("lyceum.ly_desconto_curriculo.cadastro.tamanho.campo.valor_desconto.nao.permitido"));
			}
		}
		//Se o campo NÃO É NULL, verificamos se o tamanho do dado do campo cabe no database
	    if ( entidade.getDescricao() != null && entidade.getDescricao().length() > 100 ){
	    	throw new LyceumException( this.getErrorMessage("lyceum.ly_desconto_curriculo.cadastro.tamanho.campo.descricao.nao.permitido") );
	    }

	    
	}
    
	/**   
	 * Validações relacionadas as colunas da tabela DescontoCurriculo, como tamanhos de colunas e campos nulos.
	 * @param entidadeVelha Instância anterior de dados da DescontoCurriculo descontoCurriculo.
     * @param entidadeNova Instância de modificações da descontoCurriculo.
     * @param operacao Indica qual a operação está sendo realizada para execução da regra de validação dos campos 
	 * 
	 */
	@Override
	protected void validarCampos ( Ly_desconto_curriculo entidadeVelha, Ly_desconto_curriculo entidadeNova, OperacaoDAO operacao){
	
    	// Insertion validates entidadeNova without chave, so a new record may arrive without it.
    	// Removal validates only the old state. Update validates the new state before the old one,
    	// so a problem in the new values is reported first. Any other operation validates nothing
    	// here.
    	if        ( operacao == OperacaoDAO.INSERCAO ) {
    		this.validarNull(entidadeNova, false);
    		this.validarTamanhoCampos(entidadeNova);
    	} else if( operacao == OperacaoDAO.REMOCAO   ) {
    		this.validarNull(entidadeVelha, true);
    		this.validarTamanhoCampos(entidadeVelha);
    	} else if( operacao == OperacaoDAO.ALTERACAO ) {
    		   this.validarNull(entidadeNova, true);
    	    this.validarTamanhoCampos(entidadeNova);
    		this.validarNull(entidadeVelha, true);
    	    this.validarTamanhoCampos(entidadeVelha);
    	}
    	                                                         
    }
    
  
	/**
	 * 
	 * @param entidadeVelha Instância anterior de dados da DescontoCurriculo.
	 * @param entidadeNova Instância de modificações da DescontoCurriculo.
	 * @param operacao Indica qual operacao que está sendo executada para execução da regra de validacao.
	 * @throws LyceumException quando a DescontoCurriculo não está cadastrada.
	 */
    @Override
    protected void validarPrimaryKey (  Ly_desconto_curriculo entidadeVelha, Ly_desconto_curriculo   entidadeNova, OperacaoDAO operacao ) {
        if (      operacao == OperacaoDAO.REMOCAO   ){
			// Removal requires a non-null PK that exists in the table. Both failures give the same
			// nao.cadastrado message.
			if ( entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_desconto_curriculo.class) ) {
				throw new LyceumException( this.getErrorMessage("lyceum.ly_desconto_curriculo.cadastro.descontocurriculo.nao.cadastrado") );
			}
    	} else if ( operacao == OperacaoDAO.ALTERACAO ){
    		// On update, a null PK skips the existence check. Insertion is not checked in this
    		// method, so a duplicate key is not caught here.
    		if ( entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_desconto_curriculo.class)) {
				throw new LyceumException( this.getErrorMessage("lyceum.ly_desconto_curriculo.cadastro.descontocurriculo.nao.cadastrado") );
    		}
    	}
    }
    	
	/**
	 * Verifica se após a operação a chave estrangeira para Concurso será válida
	 * 
	 * @param entidadeVelha
	 *            Instância anterior de dados da DescontoCurriculo.
	 * @param entidadeNova
	 *            Instância de modificações da DescontoCurriculo.
	 * @param operacao
	 *            Indica qual operacao que está sendo executada para execução da regra de validacao.
	 * @throws LyceumException
	 *             quando não existe Concurso associado a DescontoCurriculo.
	 *
	 */
	protected void validarForeignKeyFkLyDescCurrLyConcu( Ly_desconto_curriculo entidadeVelha, Ly_desconto_curriculo entidadeNova, OperacaoDAO operacao ) {

		String detalhamento = "";

		// Only insertion and update look up the reference; removal passes without a query. On
		// update entidadeVelha must be non-null, because its concurso is read to decide whether
		// the reference changed.
		if (operacao == (OperacaoDAO.INSERCAO) || operacao == (OperacaoDAO.ALTERACAO)) {

			// A null concurso skips the lookup. This method does not make the field required;
			// validarNull does.
			if ( entidadeNova.getConcurso() == null )
				return;

			// Na alteração, só valida quando o valor mudou
			if ( operacao == OperacaoDAO.ALTERACAO)
			    if (entidadeNova.getConcurso().equals(entidadeVelha.getConcurso())){
				    // An unchanged concurso is not looked up again, so an update that keeps it
				    // passes even if the referenced row no longer matches the query.
				    return;
			    }
		

			// Inserção / Alteração 			
			
			StringBuilder query = new StringBuilder();
			// The value travels in the params map under the name "concurso". The SQL text holds
			// only the placeholder, and its name must equal the map key.
			query.append(" SELECT DISTINCT 1 FROM LY_CONCURSO WHERE ");
			query.append(" LY_CONCURSO.CONCURSO = :concurso ");
			Map<String, Object> params  = new HashMap<String, Object>();
			
			params.put("concurso",  entidadeNova.getConcurso()  );
			
			if( !getRepositorio().existeRegistroSql( query.toString(), params  ) ) {
				detalhamento = operacao.toString().toLowerCase();
				// The key is built from the operation name in lower case. It matches an entry in
				// getErrorMessage only when that text is "insercao" or "alteracao"; otherwise the
				// raw key is returned as the message.
				throw new LyceumException( this.getErrorMessage("lyceum.ly_desconto_curriculo.cadastro." + detalhamento + ".nao.permitida.nao.existe.concurso.associado.a.descontocurriculo") );
			}

		}
	}
	protected void validarForeignKeyFkLyDescCurrLyCurr( Ly_desconto_curriculo entidadeVelha, Ly_desconto_curriculo entidadeNova, OperacaoDAO operacao ) {

		String detalhamento = "";

		if (operacao == (OperacaoDAO.INSERCAO) || operacao == (OperacaoDAO.ALTERACAO)) {

			// All three parts of the composite reference must be present. If any one is null, no
			// lookup is made.
			if ( entidadeNova.getCurriculo() == null ||  entidadeNova.getTurno() == null ||  entidadeNova.getCurso() == null  )
				return;

			// Na alteração, só valida quando algum valor mudou
			if ( operacao == OperacaoDAO.ALTERACAO)
			    if (entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo()) &&  entidadeNova.getTurno().equals(entidadeVelha.getTurno()) && entidadeNova.getCurso().equals(entidadeVelha.getCurso())){
				    // The lookup is skipped only when curriculo, turno and curso are all
				    // unchanged. A change in any one of them re-checks the whole triple.
				    return;
			    }
		

			// Inserção / Alteração 			
			
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_CURRICULO WHERE ");
			// The three placeholder names must equal the keys put in params below.
			query.append(" LY_CURRICULO.CURRICULO = :curriculo  AND  LY_CURRICULO.TURNO = :turno  AND  LY_CURRICULO.CURSO = :curso ");
			Map<String, Object> params  = new HashMap<String, Object>();
			
			params.put("curriculo",  entidadeNova.getCurriculo()  );
			params.put("turno",  entidadeNova.getTurno()  );
			params.put("curso",  entidadeNova.getCurso()  );
			
			if( !getRepositorio().existeRegistroSql( query.toString(), params  ) ) {
				detalhamento = operacao.toString().toLowerCase();
				throw new LyceumException( this.getErrorMessage("lyceum.ly_desconto_curriculo.cadastro." + detalhamento + ".nao.permitida.nao.existe.curriculo.associado.a.descontocurriculo") );
			}

		}
	}
	protected void validarForeignKeyFkLyDescCurrLyFaculUnid( Ly_desconto_curriculo entidadeVelha, Ly_desconto_curriculo entidadeNova, OperacaoDAO operacao ) {

		String detalhamento = "";

		if (operacao == (OperacaoDAO.INSERCAO) || operacao == (OperacaoDAO.ALTERACAO)) {

			if ( entidadeNova.getUnidade_fisica() == null )
				return;

			// Na alteração, só valida quando o valor mudou
			if ( operacao == OperacaoDAO.ALTERACAO)
			    if (entidadeNova.getUnidade_fisica().equals(entidadeVelha.getUnidade_fisica())){
				    return;
			    }
		

			// Inserção / Alteração 			
			
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_UNIDADE_FISICA WHERE ");
			// The referenced column is UNIDADE_FIS, while the entity field and the parameter name
			// are unidade_fisica.
			query.append(" LY_UNIDADE_FISICA.UNIDADE_FIS = :unidade_fisica ");
			Map<String, Object> params  = new HashMap<String, Object>();
			
			params.put("unidade_fisica",  entidadeNova.getUnidade_fisica()  );
			
			if( !getRepositorio().existeRegistroSql( query.toString(), params  ) ) {
				detalhamento = operacao.toString().toLowerCase();
				throw new LyceumException( this.getErrorMessage("lyceum.ly_desconto_curriculo.cadastro." + detalhamento + ".nao.permitida.nao.existe.unidadefisica.associado.a.descontocurriculo") );
			}

		}
	}
	protected void validarForeignKeyFkLyDescCurrPerLet( Ly_desconto_curriculo entidadeVelha, Ly_desconto_curriculo entidadeNova, OperacaoDAO operacao ) {

		String detalhamento = "";

		if (operacao == (OperacaoDAO.INSERCAO) || operacao == (OperacaoDAO.ALTERACAO)) {

			// Both periodo and ano are needed. A null in either one skips the lookup.
			if ( entidadeNova.getPeriodo() == null ||  entidadeNova.getAno() == null  )
				return;

			// Na alteração, só valida quando algum valor mudou
			if ( operacao == OperacaoDAO.ALTERACAO)
			    if (entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo()) &&  entidadeNova.getAno().equals(entidadeVelha.getAno())){
				    // As with curriculo, a change in either periodo or ano re-checks the pair.
				    return;
			    }
		

			// Inserção / Alteração 			
			
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE ");
			query.append(" LY_PERIODO_LETIVO.PERIODO = :periodo  AND  LY_PERIODO_LETIVO.ANO = :ano ");
			Map<String, Object> params  = new HashMap<String, Object>();
			
			params.put("periodo",  entidadeNova.getPeriodo()  );
			params.put("ano",  entidadeNova.getAno()  );
			
			if( !getRepositorio().existeRegistroSql( query.toString(), params  ) ) {
				detalhamento = operacao.toString().toLowerCase();
				throw new LyceumException( this.getErrorMessage("lyceum.ly_desconto_curriculo.cadastro." + detalhamento + ".nao.permitida.nao.existe.periodoletivo.associado.a.descontocurriculo") );
			}

		}
	}
    
    	
	/**
	 * Verifica se após a operação a alteração as chaves estrangeiras que possuem relacionamentos serão válidas
	 * 
	 * @param entidadeVelha
	 *            Instância anterior de dados da DescontoCurriculo.
	 * @param entidadeNova
	 *            Instância de modificações da DescontoCurriculo.
	 * @param operacao
	 *            Indica qual operacao que está sendo executada para execução da regra de validacao.
	 * @throws LyceumException
	 *             quando um registro referenciado não existe.
	 *
	 */
	@Override
	protected void validarForeignKey( Ly_desconto_curriculo entidadeVelha, Ly_desconto_curriculo entidadeNova, OperacaoDAO operacao ) {
		// The checks run in this order and stop at the first failure, so only the first broken
		// reference in this order is reported.
		this.validarForeignKeyFkLyDescCurrLyConcu( entidadeVelha, entidadeNova, operacao);
		this.validarForeignKeyFkLyDescCurrLyCurr( entidadeVelha, entidadeNova, operacao);
		this.validarForeignKeyFkLyDescCurrLyFaculUnid( entidadeVelha, entidadeNova, operacao);
		this.validarForeignKeyFkLyDescCurrPerLet( entidadeVelha, entidadeNova, operacao);
	}

	
	@Override
	protected String executePrI (Ly_desconto_curriculo entidade ){

		// Pre-insert hook. When the procedure does not exist, it returns null before any call is
		// made and leaves entidade untouched.
		if(!existeEP("a_APrI_LY_DESCONTO_CURRICULO")){
			return null;
		}

		// The connection belongs to the repository and is not closed here.
		Connection conn = this.getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DESCONTO_CURRICULO(?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Parameter 1 carries the procedure's error text, and parameters 2 to 12 follow the
			// column order of getDefinicaoColunas. The number of placeholders must match the
			// procedure's signature.

			//Mapeando os parâmetros de entrada
			stmt.setString(1,null);
			// chave, ano and periodo are sent as BigDecimal values. A null field is sent as SQL
			// NULL.
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal( entidade.getChave() ) : null );
			stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal( entidade.getAno() ) : null );
			stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal( entidade.getPeriodo() ) : null );
			stmt.setString(5, entidade.getCurso() );
			stmt.setString(6, entidade.getTurno() );
			stmt.setString(7, entidade.getCurriculo() );
			stmt.setString(8, entidade.getUnidade_fisica() );
			stmt.setString(9, entidade.getConcurso() );
			stmt.setString(10, entidade.getTipodesconto() );
			stmt.setBigDecimal(11,  entidade.getValor_desconto());
			stmt.setString(12, entidade.getDescricao() );

			//Mapeando os parâmetros de saída
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR  );
			// Registering 2 to 12 as out parameters makes them in/out. After execute every field
			// of entidade is overwritten with what the procedure returns, so the procedure can
			// change any value before insertion. A NULL returned for chave, ano or periodo is read
			// with getLong, getShort or getByte and becomes 0, not null.
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC  );
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC  );
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC  );
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR  );
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR  );
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR  );
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR  );
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR  );
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR  );
			stmt.registerOutParameter(11, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR  );


			//Executando a procedure
			stmt.execute();

			//Recuperando as variáveis de saída para setar as modificações possíveis de valores vindo da procedure (ex.: inserção de valor padrão)
			erro = stmt.getString(1);

			//Setando o resultado na entidade
			entidade.setChave( stmt.getLong(2) );

			//Setando o resultado na entidade
			entidade.setAno( stmt.getShort(3) );

			//Setando o resultado na entidade
			entidade.setPeriodo( stmt.getByte(4) );

			//Setando o resultado na entidade
			entidade.setCurso(  stmt.getString(5));

			//Setando o resultado na entidade
			entidade.setTurno(  stmt.getString(6));

			//Setando o resultado na entidade
			entidade.setCurriculo(  stmt.getString(7));

			//Setando o resultado na entidade
			entidade.setUnidade_fisica(  stmt.getString(8));

			//Setando o resultado na entidade
			entidade.setConcurso(  stmt.getString(9));

			//Setando o resultado na entidade
			entidade.setTipodesconto(  stmt.getString(10));

			//Setando o resultado na entidade
			entidade.setValor_desconto(  stmt.getBigDecimal(11));

			//Setando o resultado na entidade
			entidade.setDescricao(  stmt.getString(12));

			// The text from parameter 1 is returned as is. This method does not throw on it, so
			// whether the insertion stops is decided by the caller.
			return erro;

		} catch (SQLException e) {
			// Both branches rethrow the driver message as TechneApplicationException, so the SQL
			// error code does not reach the caller.
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePoI (Ly_desconto_curriculo entidade ){

		// Post-insert hook. It returns null when the procedure is absent.
		if(!existeEP("a_APoI_LY_DESCONTO_CURRICULO")){
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DESCONTO_CURRICULO(?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Only parameter 1 is read back, so changes the procedure makes to the fields never
			// reach entidade.

			//Mapeando os parâmetros de entrada
			stmt.setString(1,null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal( entidade.getChave() ) : null );
			stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal( entidade.getAno() ) : null );
			stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal( entidade.getPeriodo() ) : null );
			stmt.setString(5, entidade.getCurso() );
			stmt.setString(6, entidade.getTurno() );
			stmt.setString(7, entidade.getCurriculo() );
			stmt.setString(8, entidade.getUnidade_fisica() );
			stmt.setString(9, entidade.getConcurso() );
			stmt.setString(10, entidade.getTipodesconto() );
			stmt.setBigDecimal(11,  entidade.getValor_desconto());
			stmt.setString(12, entidade.getDescricao() );

			//Mapeando os parâmetros de saída
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR  );


			//Executando a procedure
			stmt.execute();

			//Recuperando a mensagem de erro devolvida pela procedure
			erro = stmt.getString(1);


			return erro;

		} catch (SQLException e) {
			// As in executePrI, the SQL error code is not passed on.
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePrU (Ly_desconto_curriculo entidadeNova, Ly_desconto_curriculo entidadeVelha ){

		// Pre-update hook. It returns null when the procedure is absent.
		if(!existeEP("a_APrU_LY_DESCONTO_CURRICULO")){
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DESCONTO_CURRICULO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Parameter 1 is the error text, 2 to 12 carry the old values and 13 to 23 the new
			// ones, each group in the column order of getDefinicaoColunas.

			//Mapeando os parâmetros de entrada
			stmt.setString(1,null);
			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal( entidadeVelha.getChave() ) : null );
			stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? new BigDecimal( entidadeVelha.getAno() ) : null );
			stmt.setBigDecimal(4, entidadeVelha.getPeriodo() != null ? new BigDecimal( entidadeVelha.getPeriodo() ) : null );
			stmt.setString(5, entidadeVelha.getCurso() );
			stmt.setString(6, entidadeVelha.getTurno() );
			stmt.setString(7, entidadeVelha.getCurriculo() );
			stmt.setString(8, entidadeVelha.getUnidade_fisica() );
			stmt.setString(9, entidadeVelha.getConcurso() );
			stmt.setString(10, entidadeVelha.getTipodesconto() );
			stmt.setBigDecimal(11,  entidadeVelha.getValor_desconto());
			stmt.setString(12, entidadeVelha.getDescricao() );
			// The new-value group starts at 13. Its order must mirror the old-value group.
			stmt.setBigDecimal(13, entidadeNova.getChave() != null ? new BigDecimal( entidadeNova.getChave() ) : null );
			stmt.setBigDecimal(14, entidadeNova.getAno() != null ? new BigDecimal( entidadeNova.getAno() ) : null );
			stmt.setBigDecimal(15, entidadeNova.getPeriodo() != null ? new BigDecimal( entidadeNova.getPeriodo() ) : null );
			stmt.setString(16, entidadeNova.getCurso() );
			stmt.setString(17, entidadeNova.getTurno() );
			stmt.setString(18, entidadeNova.getCurriculo() );
			stmt.setString(19, entidadeNova.getUnidade_fisica() );
			stmt.setString(20, entidadeNova.getConcurso() );
			stmt.setString(21, entidadeNova.getTipodesconto() );
			stmt.setBigDecimal(22,  entidadeNova.getValor_desconto());
			stmt.setString(23, entidadeNova.getDescricao() );

			//Mapeando os parâmetros de saída
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR  );
			// Only the new-value group 13 to 23 is registered as out, so only entidadeNova is
			// overwritten after execute. The old values 2 to 12 are input only, and entidadeVelha
			// is never changed. As in executePrI, a NULL numeric out becomes 0.
			stmt.registerOutParameter(13, java.sql.Types.NUMERIC  );
			stmt.registerOutParameter(14, java.sql.Types.NUMERIC  );
			stmt.registerOutParameter(15, java.sql.Types.NUMERIC  );
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR  );
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR  );
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR  );
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR  );
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR  );
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR  );
			stmt.registerOutParameter(22, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR  );


			//Executando a procedure
			stmt.execute();

			//Recuperando as variáveis de saída para setar as modificações possíveis de valores vindo da procedure (ex.: inserção de valor padrão)
			erro = stmt.getString(1);

			//Setando o resultado na entidade
			entidadeNova.setChave( stmt.getLong(13) );

			//Setando o resultado na entidade
			entidadeNova.setAno( stmt.getShort(14) );

			//Setando o resultado na entidade
			entidadeNova.setPeriodo( stmt.getByte(15) );

			//Setando o resultado na entidade
			entidadeNova.setCurso(  stmt.getString(16));

			//Setando o resultado na entidade
			entidadeNova.setTurno(  stmt.getString(17));

			//Setando o resultado na entidade
			entidadeNova.setCurriculo(  stmt.getString(18));

			//Setando o resultado na entidade
			entidadeNova.setUnidade_fisica(  stmt.getString(19));

			//Setando o resultado na entidade
			entidadeNova.setConcurso(  stmt.getString(20));

			//Setando o resultado na entidade
			entidadeNova.setTipodesconto(  stmt.getString(21));

			//Setando o resultado na entidade
			entidadeNova.setValor_desconto(  stmt.getBigDecimal(22));

			//Setando o resultado na entidade
			entidadeNova.setDescricao(  stmt.getString(23));

			// The procedure's text is returned as is, and the caller decides whether the update
			// stops.
			return erro;

		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePoU (Ly_desconto_curriculo entidadeNova, Ly_desconto_curriculo entidadeVelha ){

		// Post-update hook. It returns null when the procedure is absent.
		if(!existeEP("a_APoU_LY_DESCONTO_CURRICULO")){
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DESCONTO_CURRICULO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Same layout as the pre-update call, but only parameter 1 is read back, and neither
			// entity is changed.

			//Mapeando os parâmetros de entrada
			stmt.setString(1,null);
			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal( entidadeVelha.getChave() ) : null );
			stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? new BigDecimal( entidadeVelha.getAno() ) : null );
			stmt.setBigDecimal(4, entidadeVelha.getPeriodo() != null ? new BigDecimal( entidadeVelha.getPeriodo() ) : null );
			stmt.setString(5, entidadeVelha.getCurso() );
			stmt.setString(6, entidadeVelha.getTurno() );
			stmt.setString(7, entidadeVelha.getCurriculo() );
			stmt.setString(8, entidadeVelha.getUnidade_fisica() );
			stmt.setString(9, entidadeVelha.getConcurso() );
			stmt.setString(10, entidadeVelha.getTipodesconto() );
			stmt.setBigDecimal(11,  entidadeVelha.getValor_desconto());
			stmt.setString(12, entidadeVelha.getDescricao() );
			stmt.setBigDecimal(13, entidadeNova.getChave() != null ? new BigDecimal( entidadeNova.getChave() ) : null );
			stmt.setBigDecimal(14, entidadeNova.getAno() != null ? new BigDecimal( entidadeNova.getAno() ) : null );
			stmt.setBigDecimal(15, entidadeNova.getPeriodo() != null ? new BigDecimal( entidadeNova.getPeriodo() ) : null );
			stmt.setString(16, entidadeNova.getCurso() );
			stmt.setString(17, entidadeNova.getTurno() );
			stmt.setString(18, entidadeNova.getCurriculo() );
			stmt.setString(19, entidadeNova.getUnidade_fisica() );
			stmt.setString(20, entidadeNova.getConcurso() );
			stmt.setString(21, entidadeNova.getTipodesconto() );
			stmt.setBigDecimal(22,  entidadeNova.getValor_desconto());
			stmt.setString(23, entidadeNova.getDescricao() );

			//Mapeando os parâmetros de saída
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR  );


			//Executando a procedure
			stmt.execute();

			//Recuperando a mensagem de erro devolvida pela procedure
			erro = stmt.getString(1);


			return erro;

		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePrD (Ly_desconto_curriculo entidade ){

		// Pre-delete hook. It returns null when the procedure is absent.
		if(!existeEP("a_APrD_LY_DESCONTO_CURRICULO")){
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DESCONTO_CURRICULO(?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			//Mapeando os parâmetros de entrada
			stmt.setString(1,null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal( entidade.getChave() ) : null );
			stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal( entidade.getAno() ) : null );
			stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal( entidade.getPeriodo() ) : null );
			stmt.setString(5, entidade.getCurso() );
			stmt.setString(6, entidade.getTurno() );
			stmt.setString(7, entidade.getCurriculo() );
			stmt.setString(8, entidade.getUnidade_fisica() );
			stmt.setString(9, entidade.getConcurso() );
			stmt.setString(10, entidade.getTipodesconto() );
			stmt.setBigDecimal(11,  entidade.getValor_desconto());
			stmt.setString(12, entidade.getDescricao() );

			//Mapeando os parâmetros de saída
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR  );
			// As in executePrI, all fields are in/out, so the pre-delete procedure's values are
			// copied back into entidade. A NULL numeric out becomes 0.
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC  );
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC  );
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC  );
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR  );
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR  );
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR  );
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR  );
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR  );
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR  );
			stmt.registerOutParameter(11, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR  );


			//Executando a procedure
			stmt.execute();

			//Recuperando as variáveis de saída para setar as modificações possíveis de valores vindo da procedure (ex.: inserção de valor padrão)
			erro = stmt.getString(1);

			//Setando o resultado na entidade
			entidade.setChave( stmt.getLong(2) );

			//Setando o resultado na entidade
			entidade.setAno( stmt.getShort(3) );

			//Setando o resultado na entidade
			entidade.setPeriodo( stmt.getByte(4) );

			//Setando o resultado na entidade
			entidade.setCurso(  stmt.getString(5));

			//Setando o resultado na entidade
			entidade.setTurno(  stmt.getString(6));

			//Setando o resultado na entidade
			entidade.setCurriculo(  stmt.getString(7));

			//Setando o resultado na entidade
			entidade.setUnidade_fisica(  stmt.getString(8));

			//Setando o resultado na entidade
			entidade.setConcurso(  stmt.getString(9));

			//Setando o resultado na entidade
			entidade.setTipodesconto(  stmt.getString(10));

			//Setando o resultado na entidade
			entidade.setValor_desconto(  stmt.getBigDecimal(11));

			//Setando o resultado na entidade
			entidade.setDescricao(  stmt.getString(12));

			return erro;

		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePoD (Ly_desconto_curriculo entidade ){

		// Post-delete hook. It returns null when the procedure is absent.
		if(!existeEP("a_APoD_LY_DESCONTO_CURRICULO")){
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DESCONTO_CURRICULO(?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Only parameter 1 is read back, so entidade keeps the values it was deleted with.

			//Mapeando os parâmetros de entrada
			stmt.setString(1,null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal( entidade.getChave() ) : null );
			stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal( entidade.getAno() ) : null );
			stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal( entidade.getPeriodo() ) : null );
			stmt.setString(5, entidade.getCurso() );
			stmt.setString(6, entidade.getTurno() );
			stmt.setString(7, entidade.getCurriculo() );
			stmt.setString(8, entidade.getUnidade_fisica() );
			stmt.setString(9, entidade.getConcurso() );
			stmt.setString(10, entidade.getTipodesconto() );
			stmt.setBigDecimal(11,  entidade.getValor_desconto());
			stmt.setString(12, entidade.getDescricao() );

			//Mapeando os parâmetros de saída
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR  );


			//Executando a procedure
			stmt.execute();

			//Recuperando a mensagem de erro devolvida pela procedure
			erro = stmt.getString(1);


			return erro;

		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
}

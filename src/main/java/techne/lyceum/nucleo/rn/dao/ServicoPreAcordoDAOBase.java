package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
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
import techne.lyceum.nucleo.tabela.Ly_pre_acordo;

/**
 * Abstract base bound to Ly_pre_acordo; the rule methods here override hooks declared in
 * ServicoDAO, and the shared repository comes from getRepositorio().
 */
public abstract class ServicoPreAcordoDAOBase extends ServicoDAO<Ly_pre_acordo>{

	/**
	 * Physical table name; the same name is embedded in every stored procedure name called below,
	 * such as a_APrI_LY_PRE_ACORDO.
	 */
	public String getTabela(){
		return "LY_PRE_ACORDO";
	}

	/**
	 * Builds a new list on each call, so callers may change it freely; the order of entries
	 * follows the table's column order.
	 */
	public List<DataMap> getDefinicaoColunas() {

		// Each entry is a DataMap with nomeColuna, tipoColuna and tamanhoColuna; the sizes match
		// the limits enforced in validarTamanhoCampos (for example DESCRICAO 2000 and ALUNO 20).
		List<DataMap> listaColunas = new ArrayList<DataMap>();	
		DataMap pre_acordo = new DataMap();	
		pre_acordo.put("nomeColuna", "PRE_ACORDO");
		pre_acordo.put("tipoColuna", "T_NUMERO");
		pre_acordo.put("tamanhoColuna", 10);
		listaColunas.add(pre_acordo);
		// DATA and DT_VALIDADE declare size 23, the length of a timestamp text, but
		// validarTamanhoCampos does not check either date field.
		DataMap data = new DataMap();	
		data.put("nomeColuna", "DATA");
		data.put("tipoColuna", "T_DATA");
		data.put("tamanhoColuna", 23 );
		listaColunas.add(data);
		DataMap descricao = new DataMap();	
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFAEXTRALARGE");
		descricao.put("tamanhoColuna", 2000);
		listaColunas.add(descricao);
		DataMap aluno = new DataMap();	
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);
		DataMap resp = new DataMap();	
		resp.put("nomeColuna", "RESP");
		resp.put("tipoColuna", "T_CODIGO");
		resp.put("tamanhoColuna", 20);
		listaColunas.add(resp);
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
		// ENCARGO and DESCONTO declare 10, which validarTamanhoCampos compares against BigDecimal
		// precision after rounding to two decimal places.
		DataMap encargo = new DataMap();	
		encargo.put("nomeColuna", "ENCARGO");
		encargo.put("tipoColuna", "T_DECIMAL_MEDIO");
		encargo.put("tamanhoColuna", 10);
		listaColunas.add(encargo);
		DataMap desconto = new DataMap();	
		desconto.put("nomeColuna", "DESCONTO");
		desconto.put("tipoColuna", "T_DECIMAL_MEDIO");
		desconto.put("tamanhoColuna", 10);
		listaColunas.add(desconto);
		DataMap usuario = new DataMap();	
		usuario.put("nomeColuna", "USUARIO");
		usuario.put("tipoColuna", "T_CODIGO");
		usuario.put("tamanhoColuna", 20);
		listaColunas.add(usuario);
		DataMap codigo_lanc = new DataMap();	
		codigo_lanc.put("nomeColuna", "CODIGO_LANC");
		codigo_lanc.put("tipoColuna", "T_CODIGO");
		codigo_lanc.put("tamanhoColuna", 20);
		listaColunas.add(codigo_lanc);
		// CANCELADO is a one-character yes/no value; validarTamanhoCampos rejects any text longer
		// than 1.
		DataMap cancelado = new DataMap();	
		cancelado.put("nomeColuna", "CANCELADO");
		cancelado.put("tipoColuna", "T_SIMNAO");
		cancelado.put("tamanhoColuna", 1);
		listaColunas.add(cancelado);
		DataMap dt_validade = new DataMap();	
		dt_validade.put("nomeColuna", "DT_VALIDADE");
		dt_validade.put("tipoColuna", "T_DATA");
		dt_validade.put("tamanhoColuna", 23 );
		listaColunas.add(dt_validade);
		
		// Unlike the other entries, this column uses the raw type name "varchar" rather than a T_
		// domain name, with a limit of 40 characters.
		DataMap classif_aluno = new DataMap();
		classif_aluno.put("nomeColuna", "CLASSIF_ALUNO");
		classif_aluno.put("tipoColuna", "varchar");
		classif_aluno.put("tamanhoColuna", 40);
		listaColunas.add(classif_aluno);

		// Fourteen descriptors are returned, PRE_ACORDO first.
		return listaColunas;
	}

	//region Mensagens de erro

	public String getErrorMessage(String chave) {

		// Each block matches one known key and asks MensagemLyceum for a translation; a lookup
		// that returns the key itself is treated as "no translation", and the hard-coded
		// Portuguese text is returned instead. A null chave fails with NullPointerException on
		// this first equals call.
		if(chave.equals("lyceum.ly_pre_acordo.cadastro.campo.pre_acordo.nao.informado")){
			// MensagemLyceum.get is called again in the else branch, so a matched key with a
			// translation is looked up twice.
			if(chave.equals(MensagemLyceum.get(chave)))
				return "Campo pre_acordo não informado." ;
			else return MensagemLyceum.get(chave);					
		}
		if(chave.equals("lyceum.ly_pre_acordo.cadastro.tamanho.campo.pre_acordo.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave)))
				return "Tamanho do campo pre_acordo não permitido." ;
			else return MensagemLyceum.get(chave);					
		}
		if(chave.equals("lyceum.ly_pre_acordo.cadastro.campo.data.nao.informado")){
			if(chave.equals(MensagemLyceum.get(chave)))
				return "Campo data não informado." ;
			else return MensagemLyceum.get(chave);					
		}
		if(chave.equals("lyceum.ly_pre_acordo.cadastro.campo.descricao.nao.informado")){
			if(chave.equals(MensagemLyceum.get(chave)))
				return "Campo descricao não informado." ;
			else return MensagemLyceum.get(chave);					
		}
		if(chave.equals("lyceum.ly_pre_acordo.cadastro.tamanho.campo.descricao.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave)))
				return "Tamanho do campo descricao não permitido." ;
			else return MensagemLyceum.get(chave);					
		}
		if(chave.equals("lyceum.ly_pre_acordo.cadastro.campo.aluno.nao.informado")){
			if(chave.equals(MensagemLyceum.get(chave)))
				return "Campo aluno não informado." ;
			else return MensagemLyceum.get(chave);					
		}
		if(chave.equals("lyceum.ly_pre_acordo.cadastro.tamanho.campo.aluno.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave)))
				return "Tamanho do campo aluno não permitido." ;
			else return MensagemLyceum.get(chave);					
		}
		if(chave.equals("lyceum.ly_pre_acordo.cadastro.campo.resp.nao.informado")){
			if(chave.equals(MensagemLyceum.get(chave)))
				return "Campo resp não informado." ;
			else return MensagemLyceum.get(chave);					
		}
		if(chave.equals("lyceum.ly_pre_acordo.cadastro.tamanho.campo.resp.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave)))
				return "Tamanho do campo resp não permitido." ;
			else return MensagemLyceum.get(chave);					
		}
		if(chave.equals("lyceum.ly_pre_acordo.cadastro.campo.ano.nao.informado")){
			if(chave.equals(MensagemLyceum.get(chave)))
				return "Campo ano não informado." ;
			else return MensagemLyceum.get(chave);					
		}
		if(chave.equals("lyceum.ly_pre_acordo.cadastro.tamanho.campo.ano.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave)))
				return "Tamanho do campo ano não permitido." ;
			else return MensagemLyceum.get(chave);					
		}
		if(chave.equals("lyceum.ly_pre_acordo.cadastro.campo.periodo.nao.informado")){
			if(chave.equals(MensagemLyceum.get(chave)))
				return "Campo periodo não informado." ;
			else return MensagemLyceum.get(chave);					
		}
		if(chave.equals("lyceum.ly_pre_acordo.cadastro.tamanho.campo.periodo.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave)))
				return "Tamanho do campo periodo não permitido." ;
			else return MensagemLyceum.get(chave);					
		}
		// The encargo and desconto size keys are the ones validarTamanhoCampos throws; the
		// precisao keys below have text here but no shown method throws them.
		if(chave.equals("lyceum.ly_pre_acordo.cadastro.tamanho.campo.encargo.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave)))
				return "Tamanho do campo encargo não permitido." ;
			else return MensagemLyceum.get(chave);					
		}
		if(chave.equals("lyceum.ly_pre_acordo.cadastro.precisao.campo.encargo.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave)))
				return "Precisão do campo encargo não permitido." ;
			else return MensagemLyceum.get(chave);					
		}
		if(chave.equals("lyceum.ly_pre_acordo.cadastro.tamanho.campo.desconto.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave)))
				return "Tamanho do campo desconto não permitido." ;
			else return MensagemLyceum.get(chave);					
		}
		if(chave.equals("lyceum.ly_pre_acordo.cadastro.precisao.campo.desconto.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave)))
				return "Precisão do campo desconto não permitido." ;
			else return MensagemLyceum.get(chave);					
		}
		if(chave.equals("lyceum.ly_pre_acordo.cadastro.tamanho.campo.usuario.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave)))
				return "Tamanho do campo usuario não permitido." ;
			else return MensagemLyceum.get(chave);					
		}
		if(chave.equals("lyceum.ly_pre_acordo.cadastro.campo.codigo_lanc.nao.informado")){
			if(chave.equals(MensagemLyceum.get(chave)))
				return "Campo codigo_lanc não informado." ;
			else return MensagemLyceum.get(chave);					
		}
		if(chave.equals("lyceum.ly_pre_acordo.cadastro.tamanho.campo.codigo_lanc.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave)))
				return "Tamanho do campo codigo_lanc não permitido." ;
			else return MensagemLyceum.get(chave);					
		}
		if(chave.equals("lyceum.ly_pre_acordo.cadastro.tamanho.campo.cancelado.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave)))
				return "Tamanho do campo cancelado não permitido." ;
			else return MensagemLyceum.get(chave);					
		}
		if(chave.equals("lyceum.ly_pre_acordo.cadastro.tamanho.campo.classif_aluno.nao.permitido")){
			if(chave.equals(MensagemLyceum.get(chave)))
				return "Tamanho do campo classif_aluno não permitido." ;
			else return MensagemLyceum.get(chave);					
		}
		// "não cadastrado" is thrown by validarPrimaryKey when a removal or update refers to a key
		// the repository does not hold.
		if(chave.equals("lyceum.ly_pre_acordo.cadastro.preacordo.nao.cadastrado")){
			if(chave.equals(MensagemLyceum.get(chave)))
				return "PreAcordo não cadastrado." ;
			else return MensagemLyceum.get(chave);					
		}
		if(chave.equals("lyceum.ly_pre_acordo.cadastro.preacordo.ja.cadastrado")){
			if(chave.equals(MensagemLyceum.get(chave)))
				return "PreAcordo já cadastrado." ;
			else return MensagemLyceum.get(chave);					
		}
		// The remocao/alteracao pairs are selected by the key that the validarReference* methods
		// build from the operation text, so each pair must keep the same prefix and suffix as
		// those builders.
		if(chave.equals("lyceum.ly_pre_acordo.cadastro.remocao.nao.permitida.existe.preacordo.associado.a.preacordonotapro")){
			if(chave.equals(MensagemLyceum.get(chave)))
				return "Remoção não permitida: existe PreAcordo associado a PreAcordoNotapro." ;
			else return MensagemLyceum.get(chave);					
		}
		if(chave.equals("lyceum.ly_pre_acordo.cadastro.alteracao.nao.permitida.existe.preacordo.associado.a.preacordonotapro")){
			if(chave.equals(MensagemLyceum.get(chave)))
				return "Alteração não permitida: existe PreAcordo associado a PreAcordoNotapro." ;
			else return MensagemLyceum.get(chave);					
		}
		if(chave.equals("lyceum.ly_pre_acordo.cadastro.remocao.nao.permitida.existe.preacordo.associado.a.preacordocobranca")){
			if(chave.equals(MensagemLyceum.get(chave)))
				return "Remoção não permitida: existe PreAcordo associado a PreAcordoCobranca." ;
			else return MensagemLyceum.get(chave);					
		}
		if(chave.equals("lyceum.ly_pre_acordo.cadastro.alteracao.nao.permitida.existe.preacordo.associado.a.preacordocobranca")){
			if(chave.equals(MensagemLyceum.get(chave)))
				return "Alteração não permitida: existe PreAcordo associado a PreAcordoCobranca." ;
			else return MensagemLyceum.get(chave);					
		}
		if(chave.equals("lyceum.ly_pre_acordo.cadastro.remocao.nao.permitida.existe.preacordo.associado.a.preacordoitem")){
			if(chave.equals(MensagemLyceum.get(chave)))
				return "Remoção não permitida: existe PreAcordo associado a PreAcordoItem." ;
			else return MensagemLyceum.get(chave);					
		}
		if(chave.equals("lyceum.ly_pre_acordo.cadastro.alteracao.nao.permitida.existe.preacordo.associado.a.preacordoitem")){
			if(chave.equals(MensagemLyceum.get(chave)))
				return "Alteração não permitida: existe PreAcordo associado a PreAcordoItem." ;
			else return MensagemLyceum.get(chave);					
		}
		//outros tipos de mensagem não tratados aqui
		return chave;
	}

	//endregion

	//region Validações

	//region Validações de consistência

	protected void validarNull(Ly_pre_acordo entidade, boolean validaIdentity){

		//Validação de campos obrigatórios		
		if(Validacoes.ehNullOuVazio(entidade.getPre_acordo()) && validaIdentity){
			// The key check runs only when validaIdentity is true: validarCampos passes false on
			// insert, where the key may still be empty, and true on removal and update.
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo.cadastro.campo.pre_acordo.nao.informado"));			
		}		
		// Checks the remaining required fields in order: data, descricao, aluno, resp, ano,
		// periodo and codigo_lanc. Only the first empty field is reported because each check
		// throws at once. Encargo, desconto, usuario, cancelado, dt_validade and classif_aluno are
		// optional and are not checked here.
		if(Validacoes.ehNullOuVazio(entidade.getData())){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo.cadastro.campo.data.nao.informado"));			
		}		
		if(Validacoes.ehNullOuVazio(entidade.getDescricao())){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo.cadastro.campo.descricao.nao.informado"));			
		}		
		if(Validacoes.ehNullOuVazio(entidade.getAluno())){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo.cadastro.campo.aluno.nao.informado"));			
		}		
		if(Validacoes.ehNullOuVazio(entidade.getResp())){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo.cadastro.campo.resp.nao.informado"));			
		}		
		if(Validacoes.ehNullOuVazio(entidade.getAno())){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo.cadastro.campo.ano.nao.informado"));			
		}		
		if(Validacoes.ehNullOuVazio(entidade.getPeriodo())){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo.cadastro.campo.periodo.nao.informado"));			
		}		
		if(Validacoes.ehNullOuVazio(entidade.getCodigo_lanc())){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo.cadastro.campo.codigo_lanc.nao.informado"));			
		}		
	}

	/**
	 * Enforces the maximum sizes from getDefinicaoColunas. A null field is skipped, so this check
	 * never rejects a missing value; validarNull handles that. Numeric fields are measured by the
	 * length of their toString text, so a sign counts as a character: an ano of -123 gives "-123",
	 * length 4, and passes, while 12345 has length 5 and is rejected.
	 */
	protected void validarTamanhoCampos(Ly_pre_acordo entidade) {

		// PRE_ACORDO allows up to ten characters of decimal text, so 9999999999 passes and
		// 10000000000 fails.
		if(entidade.getPre_acordo() != null && entidade.getPre_acordo().toString().length() > 10){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo.cadastro.tamanho.campo.pre_acordo.nao.permitido"));
		}		
		if(entidade.getDescricao() != null && entidade.getDescricao().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo.cadastro.tamanho.campo.descricao.nao.permitido"));
		}		
		if(entidade.getAluno() != null && entidade.getAluno().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo.cadastro.tamanho.campo.aluno.nao.permitido"));
		}		
		if(entidade.getResp() != null && entidade.getResp().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo.cadastro.tamanho.campo.resp.nao.permitido"));
		}		
		if(entidade.getAno() != null && entidade.getAno().toString().length() > 4){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo.cadastro.tamanho.campo.ano.nao.permitido"));
		}		
		// PERIODO allows two characters, so values 0 to 99 pass; 100 gives "100", length 3, and is
		// rejected.
		if(entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo.cadastro.tamanho.campo.periodo.nao.permitido"));
		}		
		// The same BigDecimal variable is reused for encargo and then desconto; each block reads
		// its own value into it before testing.
		BigDecimal number;
		number = entidade.getEncargo();
		if(!Validacoes.ehNullOuVazio(number)){
			// Rounds to two decimals first, so digits beyond the cents do not count toward
			// precision: 12345678.905 becomes 12345678.91, precision 10, and passes.
			number = number.setScale(2, RoundingMode.HALF_UP);
			// Stripping trailing zeros removes zero cents before counting: 123456789.50 becomes
			// 123456789.5 (precision 10, passes), while 1234567890.10 becomes 1234567890.1
			// (precision 11, rejected). Zeros to the left of the decimal point are stripped too,
			// so 10000000000 becomes 1E+10 with precision 1.
			number = number.stripTrailingZeros();
			// The null test is always true here because setScale and stripTrailingZeros return new
			// non-null values; the precision comparison decides.
			if(number != null && number.precision() > 10){
				throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo.cadastro.tamanho.campo.encargo.nao.permitido"));
			}
		}
		number = entidade.getDesconto();
		if(!Validacoes.ehNullOuVazio(number)){
			number = number.setScale(2, RoundingMode.HALF_UP);
			number = number.stripTrailingZeros();
			if(number != null && number.precision() > 10){
				throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo.cadastro.tamanho.campo.desconto.nao.permitido"));
			}
		}
		// The three code fields usuario, codigo_lanc and resp share the 20-character limit from
		// T_CODIGO.
		if(entidade.getUsuario() != null && entidade.getUsuario().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo.cadastro.tamanho.campo.usuario.nao.permitido"));
		}		
		if(entidade.getCodigo_lanc() != null && entidade.getCodigo_lanc().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo.cadastro.tamanho.campo.codigo_lanc.nao.permitido"));
		}		
		if(entidade.getCancelado() != null && entidade.getCancelado().length() > 1){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo.cadastro.tamanho.campo.cancelado.nao.permitido"));
		}		
		if(entidade.getClassif_aluno() != null && entidade.getClassif_aluno().length() > 40){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo.cadastro.tamanho.campo.classif_aluno.nao.permitido"));
		}
	}

	/**
	 * Chooses which entity to check by operation: insert checks the new row without its key;
	 * removal checks the old row with its key; update checks both rows with keys, new first, so an
	 * error in the new data is reported before one in the old. Any other operation value passes
	 * without checks.
	 */
	@Override
	protected void validarCampos(Ly_pre_acordo entidadeVelha, Ly_pre_acordo entidadeNova, OperacaoDAO operacao) {
		// Uses reference comparison on the enum constants, which is exact for Java enums.
		if(operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}else if(operacao == OperacaoDAO.REMOCAO){
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}else if(operacao == OperacaoDAO.ALTERACAO){
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);				
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);			
		}
	}

	//endregion

	//region Validações de chave primária

	@Override
	protected void validarPrimaryKey(Ly_pre_acordo entidadeVelha, Ly_pre_acordo entidadeNova, OperacaoDAO operacao) {

		//validação de existência da PK			
		if(operacao == OperacaoDAO.REMOCAO){
			// On removal the old entity must carry a key and that key must exist in the
			// repository; the null test comes first so existePK is never called with a null key.
			if(entidadeVelha.getPK() == null || !(getRepositorio().existePK(entidadeVelha.getPK(), Ly_pre_acordo.class))){
				throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo.cadastro.preacordo.nao.cadastrado"));
			}
		}else if(operacao == OperacaoDAO.ALTERACAO){
			// On update the check is skipped when the new entity has no key; otherwise the new key
			// must already exist. Insert is not checked here.
			if(entidadeNova.getPK() != null){
				if(!(getRepositorio().existePK(entidadeNova.getPK(), Ly_pre_acordo.class))){
					throw new LyceumException(getErrorMessage("lyceum.ly_pre_acordo.cadastro.preacordo.nao.cadastrado"));
				}
			}
		}
	}

	//endregion

	//region Validações referenciais

	protected void validarReferenceFkLyPreAcNpCob(Ly_pre_acordo entidadeVelha, Ly_pre_acordo entidadeNova,OperacaoDAO operacao) 
	{
		// Blocks a removal while any LY_PRE_ACORDO_NOTAPRO row has the same PRE_ACORDO; other
		// operations return without querying.
		if(operacao== OperacaoDAO.REMOCAO) 
		{
		// SELECT DISTINCT 1 only tests existence; the key goes in as the named parameter
		// :pre_acordo, not concatenated into the SQL.
		String query =" SELECT DISTINCT 1 FROM " 
						+ "LY_PRE_ACORDO_NOTAPRO" 
						+ " WHERE  " 
						+ "LY_PRE_ACORDO_NOTAPRO" + "." 
						+ "PRE_ACORDO" 
						+ " = :pre_acordo ";                       

		Map<String,Object> params = new HashMap<String,Object>();

		// The key comes from the old entity, the row being removed; entidadeNova is not read by
		// this check.
		params.put("pre_acordo", entidadeVelha.getPre_acordo());
		// The message key inserts the operation text in lower case; with the enum's default
		// toString, REMOCAO gives "lyceum.ly_pre_acordo.cadastro.remocao.nao.permitida...", which
		// matches a key in getErrorMessage.
		if (getRepositorio().existeRegistroSql(query.toString(),params))
		throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_pre_acordo.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.preacordo.associado.a.preacordonotapro")
						.toString()));
		}
	}
	// pre_acordo_cobr
	protected void validarReferenceFkPreAcordoCobrPreAcordo(Ly_pre_acordo entidadeVelha, Ly_pre_acordo entidadeNova,OperacaoDAO operacao) 
	{
		// Same pattern as the check above, against LY_PRE_ACORDO_COBRANCA; only removals are
		// checked.
		if(operacao== OperacaoDAO.REMOCAO) 
		{
		String query =" SELECT DISTINCT 1 FROM " 
						+ "LY_PRE_ACORDO_COBRANCA" 
						+ " WHERE  " 
						+ "LY_PRE_ACORDO_COBRANCA" + "." 
						+ "PRE_ACORDO" 
						+ " = :pre_acordo ";                       

		Map<String,Object> params = new HashMap<String,Object>();

		// Bound from entidadeVelha, so an update that changes the key is not checked here.
		params.put("pre_acordo", entidadeVelha.getPre_acordo());
		if (getRepositorio().existeRegistroSql(query.toString(),params))
		throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_pre_acordo.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.preacordo.associado.a.preacordocobranca")
						.toString()));
		}
	}
	// pre_acordo_item
	protected void validarReferenceFkPreAcordoItemPreAcordo(Ly_pre_acordo entidadeVelha, Ly_pre_acordo entidadeNova,OperacaoDAO operacao)
	{
		// Same pattern against LY_PRE_ACORDO_ITEM; a removal is refused while any item row refers
		// to this PRE_ACORDO.
		if(operacao== OperacaoDAO.REMOCAO) 
		{
		String query =" SELECT DISTINCT 1 FROM " 
						+ "LY_PRE_ACORDO_ITEM" 
						+ " WHERE  " 
						+ "LY_PRE_ACORDO_ITEM" + "." 
						+ "PRE_ACORDO" 
						+ " = :pre_acordo ";                       

		Map<String,Object> params = new HashMap<String,Object>();

		params.put("pre_acordo", entidadeVelha.getPre_acordo());
		// Throws with the "preacordoitem" suffix, which must match the corresponding key in
		// getErrorMessage, otherwise the raw key text is shown.
		if (getRepositorio().existeRegistroSql(query.toString(),params))
		throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_pre_acordo.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.preacordo.associado.a.preacordoitem")
						.toString()));
		}
	}

	/**
	 * Runs the three child-table checks in a fixed order, notapro, cobranca, item; the first one
	 * that finds a row throws, so later tables are not queried for that call.
	 */
	@Override
	protected void validarReferencias(Ly_pre_acordo entidadeVelha, Ly_pre_acordo entidadeNova, OperacaoDAO operacao) 
	{
			validarReferenceFkLyPreAcNpCob(entidadeVelha, entidadeNova, operacao);
			validarReferenceFkPreAcordoCobrPreAcordo(entidadeVelha, entidadeNova, operacao);
			validarReferenceFkPreAcordoItemPreAcordo(entidadeVelha, entidadeNova, operacao);
	}

	//endregion

	//endregion

	//region Chamadas de EP

	@Override
	protected String executePrI(Ly_pre_acordo entidade) {

		// Pre-insert hook: when the database has no procedure of this name, the method returns
		// null without touching the connection or the entity.
		if(!existeEP("a_APrI_LY_PRE_ACORDO"))
			return null;

		// The connection belongs to the repository; the try-with-resources below closes only the
		// statement, not the connection.
		java.sql.Connection conn = getRepositorio().getConnection();

		String erro ="";

		// Fifteen positional parameters: 1 is the error text, and 2 to 15 are the table's fourteen
		// columns in the same order as getDefinicaoColunas.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PRE_ACORDO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){


			// Parameter 1 goes in as null and is read back after execution as the procedure's
			// error message.
			stmt.setString(1, null);
			// Integral fields are passed as BigDecimal built from their long, short or byte value,
			// and null stays SQL NULL.
			stmt.setBigDecimal(2, entidade.getPre_acordo() != null ? new BigDecimal(entidade.getPre_acordo().longValue()) : null);
			// Dates are passed as java.sql.Timestamp built from their millisecond time, so the
			// time of day is kept.
			stmt.setTimestamp(3, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString(4, entidade.getDescricao());
			stmt.setString(5, entidade.getAluno());
			stmt.setString(6, entidade.getResp());
			stmt.setBigDecimal(7, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(8, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
			stmt.setBigDecimal(9, entidade.getEncargo());
			stmt.setBigDecimal(10, entidade.getDesconto());
			stmt.setString(11, entidade.getUsuario());
			stmt.setString(12, entidade.getCodigo_lanc());
			stmt.setString(13, entidade.getCancelado());
			stmt.setTimestamp(14, entidade.getDt_validade() != null ? new java.sql.Timestamp(entidade.getDt_validade().getTime()) : null);
			stmt.setString(15, entidade.getClassif_aluno());

			// Every parameter is registered as output, so the procedure may rewrite any column
			// value before the insert; the SQL types here must match the setter calls above
			// position by position.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.TIMESTAMP);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.NUMERIC);
			stmt.registerOutParameter(9, Types.DECIMAL);
			stmt.registerOutParameter(10, Types.DECIMAL);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.CHAR);
			stmt.registerOutParameter(14, Types.TIMESTAMP);
			stmt.registerOutParameter(15, Types.VARCHAR);

			stmt.execute();

			// Values read back overwrite the entity, so whatever the procedure returns is what
			// gets stored.
			erro = stmt.getString(1);
			// JDBC getLong, getShort and getByte return 0 for SQL NULL, so a key, ano or periodo
			// left null by the procedure comes back as 0, not null.
			entidade.setPre_acordo(stmt.getLong(2));
			entidade.setData(stmt.getTimestamp(3));
			entidade.setDescricao(stmt.getString(4));
			entidade.setAluno(stmt.getString(5));
			entidade.setResp(stmt.getString(6));
			entidade.setAno(stmt.getShort(7));
			entidade.setPeriodo(stmt.getByte(8));
			entidade.setEncargo(stmt.getBigDecimal(9));
			entidade.setDesconto(stmt.getBigDecimal(10));
			entidade.setUsuario(stmt.getString(11));
			entidade.setCodigo_lanc(stmt.getString(12));
			entidade.setCancelado(stmt.getString(13));
			entidade.setDt_validade(stmt.getTimestamp(14));
			entidade.setClassif_aluno(stmt.getString(15));
		}
		catch(SQLException e){
			// Any SQLException from preparing, binding or running the call is rethrown as
			// TechneApplicationException with the driver's message, whatever its error code.
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else throw new TechneApplicationException(e.getMessage());
		}
		// Returns the text from parameter 1, which may be null if the procedure does not set it;
		// the initial empty string is replaced by that read.
		return erro;
	}
	/**
	 * Post-insert hook with the same fifteen inputs as executePrI, but only parameter 1 is
	 * registered as output, so the entity is left unchanged.
	 */
	@Override
	protected String executePoI(Ly_pre_acordo entidade) {

		if(!existeEP("a_APoI_LY_PRE_ACORDO"))
			return null;

		java.sql.Connection conn = getRepositorio().getConnection();

		String erro ="";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PRE_ACORDO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){


			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getPre_acordo() != null ? new BigDecimal(entidade.getPre_acordo().longValue()) : null);
			stmt.setTimestamp(3, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString(4, entidade.getDescricao());
			stmt.setString(5, entidade.getAluno());
			stmt.setString(6, entidade.getResp());
			stmt.setBigDecimal(7, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(8, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
			stmt.setBigDecimal(9, entidade.getEncargo());
			stmt.setBigDecimal(10, entidade.getDesconto());
			stmt.setString(11, entidade.getUsuario());
			stmt.setString(12, entidade.getCodigo_lanc());
			stmt.setString(13, entidade.getCancelado());
			stmt.setTimestamp(14, entidade.getDt_validade() != null ? new java.sql.Timestamp(entidade.getDt_validade().getTime()) : null);
			stmt.setString(15, entidade.getClassif_aluno());

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			// The returned error text is the only result; column values set by the procedure are
			// not read back.
			erro = stmt.getString(1);
		}
		catch(SQLException e){
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}
	/**
	 * Pre-update hook; note the method takes (nova, velha) but binds the old row first.
	 * Twenty-nine parameters: 1 is the error text, 2 to 15 are the old row's columns, and 16 to 29
	 * are the new row's columns in the same order.
	 */
	@Override
	protected String executePrU(Ly_pre_acordo entidadeNova, Ly_pre_acordo entidadeVelha) {

		if(!existeEP("a_APrU_LY_PRE_ACORDO"))
			return null;

		java.sql.Connection conn = getRepositorio().getConnection();

		String erro ="";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PRE_ACORDO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){


			stmt.setString(1, null);
			// Old values are input only; they give the procedure the row as it was before the
			// change.
			stmt.setBigDecimal(2, entidadeVelha.getPre_acordo() != null ? new BigDecimal(entidadeVelha.getPre_acordo().longValue()) : null);
			stmt.setTimestamp(3, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
			stmt.setString(4, entidadeVelha.getDescricao());
			stmt.setString(5, entidadeVelha.getAluno());
			stmt.setString(6, entidadeVelha.getResp());
			stmt.setBigDecimal(7, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(8, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null);
			stmt.setBigDecimal(9, entidadeVelha.getEncargo());
			stmt.setBigDecimal(10, entidadeVelha.getDesconto());
			stmt.setString(11, entidadeVelha.getUsuario());
			stmt.setString(12, entidadeVelha.getCodigo_lanc());
			stmt.setString(13, entidadeVelha.getCancelado());
			stmt.setTimestamp(14, entidadeVelha.getDt_validade() != null ? new java.sql.Timestamp(entidadeVelha.getDt_validade().getTime()) : null);
			stmt.setString(15, entidadeVelha.getClassif_aluno());
			// New values start at position 16; each maps to the old value's position plus 14, for
			// example DATA at 3 and 17.
			stmt.setBigDecimal(16, entidadeNova.getPre_acordo() != null ? new BigDecimal(entidadeNova.getPre_acordo().longValue()) : null);
			stmt.setTimestamp(17, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
			stmt.setString(18, entidadeNova.getDescricao());
			stmt.setString(19, entidadeNova.getAluno());
			stmt.setString(20, entidadeNova.getResp());
			stmt.setBigDecimal(21, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(22, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);
			stmt.setBigDecimal(23, entidadeNova.getEncargo());
			stmt.setBigDecimal(24, entidadeNova.getDesconto());
			stmt.setString(25, entidadeNova.getUsuario());
			stmt.setString(26, entidadeNova.getCodigo_lanc());
			stmt.setString(27, entidadeNova.getCancelado());
			stmt.setTimestamp(28, entidadeNova.getDt_validade() != null ? new java.sql.Timestamp(entidadeNova.getDt_validade().getTime()) : null);
			stmt.setString(29, entidadeNova.getClassif_aluno());

			// Only the error slot and the new-row slots 16 to 29 are registered as output, so the
			// procedure can adjust the new values but not the old ones.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.NUMERIC);
			stmt.registerOutParameter(17, Types.TIMESTAMP);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.NUMERIC);
			stmt.registerOutParameter(22, Types.NUMERIC);
			stmt.registerOutParameter(23, Types.DECIMAL);
			stmt.registerOutParameter(24, Types.DECIMAL);
			stmt.registerOutParameter(25, Types.VARCHAR);
			stmt.registerOutParameter(26, Types.VARCHAR);
			stmt.registerOutParameter(27, Types.CHAR);
			stmt.registerOutParameter(28, Types.TIMESTAMP);
			stmt.registerOutParameter(29, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			// Read-back writes into entidadeNova only; as in executePrI, a NULL numeric output
			// becomes 0 through getLong, getShort or getByte.
			entidadeNova.setPre_acordo(stmt.getLong(16));
			entidadeNova.setData(stmt.getTimestamp(17));
			entidadeNova.setDescricao(stmt.getString(18));
			entidadeNova.setAluno(stmt.getString(19));
			entidadeNova.setResp(stmt.getString(20));
			entidadeNova.setAno(stmt.getShort(21));
			entidadeNova.setPeriodo(stmt.getByte(22));
			entidadeNova.setEncargo(stmt.getBigDecimal(23));
			entidadeNova.setDesconto(stmt.getBigDecimal(24));
			entidadeNova.setUsuario(stmt.getString(25));
			entidadeNova.setCodigo_lanc(stmt.getString(26));
			entidadeNova.setCancelado(stmt.getString(27));
			entidadeNova.setDt_validade(stmt.getTimestamp(28));
			entidadeNova.setClassif_aluno(stmt.getString(29));
		}
		catch(SQLException e){
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else throw new TechneApplicationException(e.getMessage());
		}
		// Returns the procedure's error text from parameter 1.
		return erro;
	}
	/**
	 * Post-update hook with the same 29-parameter layout as executePrU (error, old row, new row);
	 * only parameter 1 is an output.
	 */
	@Override
	protected String executePoU(Ly_pre_acordo entidadeNova, Ly_pre_acordo entidadeVelha) {

		if(!existeEP("a_APoU_LY_PRE_ACORDO"))
			return null;

		java.sql.Connection conn = getRepositorio().getConnection();

		String erro ="";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PRE_ACORDO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){


			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getPre_acordo() != null ? new BigDecimal(entidadeVelha.getPre_acordo().longValue()) : null);
			stmt.setTimestamp(3, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
			stmt.setString(4, entidadeVelha.getDescricao());
			stmt.setString(5, entidadeVelha.getAluno());
			stmt.setString(6, entidadeVelha.getResp());
			stmt.setBigDecimal(7, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(8, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null);
			stmt.setBigDecimal(9, entidadeVelha.getEncargo());
			stmt.setBigDecimal(10, entidadeVelha.getDesconto());
			stmt.setString(11, entidadeVelha.getUsuario());
			stmt.setString(12, entidadeVelha.getCodigo_lanc());
			stmt.setString(13, entidadeVelha.getCancelado());
			stmt.setTimestamp(14, entidadeVelha.getDt_validade() != null ? new java.sql.Timestamp(entidadeVelha.getDt_validade().getTime()) : null);
			stmt.setString(15, entidadeVelha.getClassif_aluno());
			stmt.setBigDecimal(16, entidadeNova.getPre_acordo() != null ? new BigDecimal(entidadeNova.getPre_acordo().longValue()) : null);
			stmt.setTimestamp(17, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
			stmt.setString(18, entidadeNova.getDescricao());
			stmt.setString(19, entidadeNova.getAluno());
			stmt.setString(20, entidadeNova.getResp());
			stmt.setBigDecimal(21, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(22, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);
			stmt.setBigDecimal(23, entidadeNova.getEncargo());
			stmt.setBigDecimal(24, entidadeNova.getDesconto());
			stmt.setString(25, entidadeNova.getUsuario());
			stmt.setString(26, entidadeNova.getCodigo_lanc());
			stmt.setString(27, entidadeNova.getCancelado());
			stmt.setTimestamp(28, entidadeNova.getDt_validade() != null ? new java.sql.Timestamp(entidadeNova.getDt_validade().getTime()) : null);
			stmt.setString(29, entidadeNova.getClassif_aluno());

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			// Neither entity is modified; the error text is the only value read.
			erro = stmt.getString(1);
		}
		catch(SQLException e){
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}
	/**
	 * Pre-delete hook with the fifteen-parameter layout of executePrI, bound from the row being
	 * deleted.
	 */
	@Override
	protected String executePrD(Ly_pre_acordo entidade) {

		if(!existeEP("a_APrD_LY_PRE_ACORDO"))
			return null;

		java.sql.Connection conn = getRepositorio().getConnection();

		String erro ="";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PRE_ACORDO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){


			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getPre_acordo() != null ? new BigDecimal(entidade.getPre_acordo().longValue()) : null);
			stmt.setTimestamp(3, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString(4, entidade.getDescricao());
			stmt.setString(5, entidade.getAluno());
			stmt.setString(6, entidade.getResp());
			stmt.setBigDecimal(7, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(8, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
			stmt.setBigDecimal(9, entidade.getEncargo());
			stmt.setBigDecimal(10, entidade.getDesconto());
			stmt.setString(11, entidade.getUsuario());
			stmt.setString(12, entidade.getCodigo_lanc());
			stmt.setString(13, entidade.getCancelado());
			stmt.setTimestamp(14, entidade.getDt_validade() != null ? new java.sql.Timestamp(entidade.getDt_validade().getTime()) : null);
			stmt.setString(15, entidade.getClassif_aluno());

			// All fifteen parameters are registered as output and read back into the entity, so
			// values the procedure returns replace the ones passed in before the delete goes on.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.TIMESTAMP);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.NUMERIC);
			stmt.registerOutParameter(9, Types.DECIMAL);
			stmt.registerOutParameter(10, Types.DECIMAL);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.CHAR);
			stmt.registerOutParameter(14, Types.TIMESTAMP);
			stmt.registerOutParameter(15, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			// As in executePrI, SQL NULL in the key, ano or periodo comes back as 0 through the
			// primitive JDBC getters.
			entidade.setPre_acordo(stmt.getLong(2));
			entidade.setData(stmt.getTimestamp(3));
			entidade.setDescricao(stmt.getString(4));
			entidade.setAluno(stmt.getString(5));
			entidade.setResp(stmt.getString(6));
			entidade.setAno(stmt.getShort(7));
			entidade.setPeriodo(stmt.getByte(8));
			entidade.setEncargo(stmt.getBigDecimal(9));
			entidade.setDesconto(stmt.getBigDecimal(10));
			entidade.setUsuario(stmt.getString(11));
			entidade.setCodigo_lanc(stmt.getString(12));
			entidade.setCancelado(stmt.getString(13));
			entidade.setDt_validade(stmt.getTimestamp(14));
			entidade.setClassif_aluno(stmt.getString(15));
		}
		catch(SQLException e){
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}
	/**
	 * Post-delete hook: binds the deleted row's fifteen values and reads back only the error text
	 * from parameter 1.
	 */
	@Override
	protected String executePoD(Ly_pre_acordo entidade) {

		if(!existeEP("a_APoD_LY_PRE_ACORDO"))
			return null;

		java.sql.Connection conn = getRepositorio().getConnection();

		String erro ="";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PRE_ACORDO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){


			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getPre_acordo() != null ? new BigDecimal(entidade.getPre_acordo().longValue()) : null);
			stmt.setTimestamp(3, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString(4, entidade.getDescricao());
			stmt.setString(5, entidade.getAluno());
			stmt.setString(6, entidade.getResp());
			stmt.setBigDecimal(7, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(8, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
			stmt.setBigDecimal(9, entidade.getEncargo());
			stmt.setBigDecimal(10, entidade.getDesconto());
			stmt.setString(11, entidade.getUsuario());
			stmt.setString(12, entidade.getCodigo_lanc());
			stmt.setString(13, entidade.getCancelado());
			stmt.setTimestamp(14, entidade.getDt_validade() != null ? new java.sql.Timestamp(entidade.getDt_validade().getTime()) : null);
			stmt.setString(15, entidade.getClassif_aluno());

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
		}
		catch(SQLException e){
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else throw new TechneApplicationException(e.getMessage());
		}
		// Returns null only when the procedure does not exist or leaves parameter 1 null; failures
		// during the call arrive as TechneApplicationException instead.
		return erro;
	}

	//endregion
}

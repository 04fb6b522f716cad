/*
 * Registers the document-image service as a Spring bean, relying on the inherited base class for
 * all data access; its validation hook adds no checks.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoImagemDocDAOBase;
import techne.lyceum.nucleo.tabela.Ly_imagem_doc;

@Service("ServicoImagemDocDAO")
public class 
ServicoImagemDocDAOImpl 
extends ServicoImagemDocDAOBase
implements ServicoImagemDocDAO 
{
 

    @Override
    protected void
    validarOperacao(Ly_imagem_doc entidadeVelha, Ly_imagem_doc entidadeNova, OperacaoDAO operacao)
    {

    }  

}
